package com.c.a;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

/** Stand-in for NineOldAndroids' ViewHelper under its obfuscated name: translationY getter and setter. */
public class a_2 {
	public static float a(View view) {
		return ViewHelper.getTranslationY(view);
	}

	public static void a(View view, float translationY) {
		ViewHelper.setTranslationY(view, translationY);
	}
}
