package com.ralsaria.wzc.view;

import android.graphics.Color;

/**
 * 常量
 */
public interface Const {
	/** 边缘宽度常量 */
	public static final float STROKE_WIDTH = 2.0f;

	/** 边缘颜色常量 */
	public static final int STROKE_COLOR = Color.argb(180, 60, 145, 240);

	/** 填充颜色常量 */
	public static final int FILL_COLOR = Color.argb(120, 100, 200, 220);
}
