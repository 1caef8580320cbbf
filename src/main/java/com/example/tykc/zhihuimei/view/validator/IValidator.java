package com.example.tykc.zhihuimei.view.validator;

/**
 * 验证规则接口
 */
public interface IValidator
{
	/**
	 * 设置错误消息
	 * 
	 * @param pMessage  错误消息
	 */
	void setErrorMessage(String pMessage);

	/**
	 * 获取错误消息
	 */
	String getErrorMessage();

	/**
	 * 是否有效
	 */
	boolean isValid(String pText);
}
