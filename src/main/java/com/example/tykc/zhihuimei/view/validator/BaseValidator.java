/*
 * Stores the error message for one validation rule and leaves the actual check, isValid, to each
 * subclass.
 */
package com.example.tykc.zhihuimei.view.validator;

import android.support.annotation.NonNull;

public abstract class BaseValidator implements IValidator
{
	protected String mErrorMessage;

	/**
	 * 构造方法
	 * 
	 * @param pErrorMessage  该验证规则对应的错误消息
	 */
	public BaseValidator(@NonNull String pErrorMessage)
	{
		super();

		// The constructor goes through the setter, so a subclass that overrides setErrorMessage
		// also receives the initial message.
		setErrorMessage(pErrorMessage);
	}

	@Override
	public void setErrorMessage(@NonNull String pErrorMessage)
	{
		mErrorMessage = pErrorMessage;
	}

	@Override
	public String getErrorMessage()
	{
		return mErrorMessage;
	}

	@Override
	public abstract boolean isValid(String pText);
}
