/*
 * Holds an int array by reference; getter and setter share it.
 */
package com.example.tykc.zhihuimei.bean;

public class NursingBean {

	private int[] mImages;

	public int[] getImages() {
		return mImages;
	}

	public void setImages(int[] images) {
		mImages = images;
	}

}
