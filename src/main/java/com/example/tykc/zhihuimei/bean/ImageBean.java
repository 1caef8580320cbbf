/*
 * Pairs an image Uri with a delete flag; the flag reads false until setDelete changes it.
 */
package com.example.tykc.zhihuimei.bean;

import android.net.Uri;

public class ImageBean {

	private Uri mUri;
	private boolean mIsDelete;

	public Uri getUri() {
		return mUri;
	}

	public void setUri(Uri uri) {
		mUri = uri;
	}

	public boolean isDelete() {
		return mIsDelete;
	}

	public void setDelete(boolean delete) {
		mIsDelete = delete;
	}

}
