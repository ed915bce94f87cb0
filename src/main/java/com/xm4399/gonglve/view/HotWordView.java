/*
 * Arranges ten keywords as coloured tiles in four rows of the view_hotword layout. Each tile's
 * width is proportional to its word's length, and parts of the layout slide in from the sides.
 * setKeywords sorts the words longest first and stores each with a colour. layoutKeywords then
 * inflates and fills the layout; it needs width, height and all ten entries. Clicking a tile posts
 * its word as a String event on the default EventBus.
 */
package com.xm4399.gonglve.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.bean.HotWords;
import com.xm4399.gonglve.util.CommonUtils;

import de.greenrobot.event.EventBus;

import java.util.Vector;

public class HotWordView extends LinearLayout implements View.OnClickListener {
	/**
	 * Ten colours, one per sorted position, so the longest word gets the first colour.
	 */
	public static final String[] colors = { "#8FC31F", "#F57B7E", "#F2CE3B", "#66E5C6", "#C0AAFE", "#7BB2FB", "#FBA774", "#EA8CAD", "#6EE2E7", "#F89C96" };
	Vector<HotWords.WordEntity> keywords;
	int width;
	int height;
	/**
	 * Tile height in pixels, computed in layoutKeywords before styleKeyword applies it.
	 */
	int itemHeight;
	private Context context;
	public HotWordView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	public HotWordView(Context context) {
		super(context);
		init(context);
	}
	final void layoutKeywords(){
		// Example: with space at 60 px (20 dp at density 3) and a height of 600, each tile gets
		// (600 − 180) / 6 = 70 px.
		int space=CommonUtils.dpToPx(context, 20.0F);
		/**
		 * 根据控件的高度等比率分配关键字的控件高度
		 * 高度去除3个space后分为6份
		 */
		itemHeight = (height - space * 3) / 6;
		// Each call inflates and appends another copy of the layout; nothing here removes earlier
		// copies.
		View hotWordLayout = inflate(context, R.layout.view_hotword, null);
		addView(hotWordLayout);
		// 第一行
		TextView tv1 = (TextView) hotWordLayout.findViewById(R.id.hot_word_0);
		// Row width minus the gaps is split by word length. For example, with width 1080, space 60
		// and lengths 4 and 2, the tiles get 1020 × 4 / 6 = 680 and 340 px. Integer division drops
		// remainders, and two empty words would divide by zero.
		int allWith=(width-space) * keywords.get(0).getSize();
		int allWord=(keywords.get(0).getSize()+keywords.get(3).getSize());
		tv1.setWidth(allWith/allWord);
		tv1.setText(keywords.get(0).getWord());
		styleKeyword(tv1, Color.parseColor(keywords.get(0).getColor()));
		
		TextView tv2 = (TextView) hotWordLayout.findViewById(R.id.hot_word_3);
		int allWith2=(width-space) * keywords.get(3).getSize();
		int allWord2=(keywords.get(0).getSize()+keywords.get(3).getSize());
		tv2.setWidth(allWith2/allWord2);
		tv2.setText(keywords.get(3).getWord());
		styleKeyword(tv2, Color.parseColor(keywords.get(3).getColor()));

		// 第二行
		TextView tv3 = (TextView) hotWordLayout.findViewById(R.id.hot_word_4);
		// Three tiles share this row's width minus two spaces. Index 4 is paired with 8 and 9, the
		// shortest words after sorting.
		int allWith3=(width-space*2) * keywords.get(4).getSize();
		int allWord3=(keywords.get(4).getSize()+keywords.get(8).getSize()+keywords.get(9).getSize());
		tv3.setWidth(allWith3/allWord3);
		tv3.setText(keywords.get(4).getWord());
		styleKeyword(tv3, Color.parseColor(keywords.get(4).getColor()));

		TextView tv4 = (TextView) hotWordLayout.findViewById(R.id.hot_word_5);
		int allWith4=(width-space*2) * keywords.get(8).getSize();
		int allWord4=(keywords.get(4).getSize()+keywords.get(8).getSize()+keywords.get(9).getSize());
		tv4.setWidth(allWith4/allWord4);
		tv4.setText(keywords.get(8).getWord());
		styleKeyword(tv4, Color.parseColor(keywords.get(8).getColor()));

		TextView tv5 = (TextView) hotWordLayout.findViewById(R.id.hot_word_6);
		int allWith5=(width-space*2)* keywords.get(9).getSize();
		int allWord5=(keywords.get(4).getSize()+keywords.get(8).getSize()+keywords.get(9).getSize());
		tv5.setWidth(allWith5/allWord5);
		tv5.setText(keywords.get(9).getWord());
		styleKeyword(tv5, Color.parseColor(keywords.get(9).getColor()));

		// 第三行
		TextView tv6 = (TextView) hotWordLayout.findViewById(R.id.hot_word_1);
		int allWith6=(width-space) * keywords.get(1).getSize();
		int allWord6=(keywords.get(1).getSize()+keywords.get(2).getSize());
		tv6.setWidth(allWith6/allWord6);
		tv6.setText(keywords.get(1).getWord());
		styleKeyword(tv6, Color.parseColor(keywords.get(1).getColor()));

		TextView tv7 = (TextView) hotWordLayout.findViewById(R.id.hot_word_2);
		int allWith7=(width- space) * keywords.get(2).getSize();
		int allWord7=(keywords.get(1).getSize()+keywords.get(2).getSize());
		tv7.setWidth(allWith7/allWord7);
		tv7.setText(keywords.get(2).getWord());
		styleKeyword(tv7, Color.parseColor(keywords.get(2).getColor()));

		// 第四行
		TextView tv8 = (TextView) hotWordLayout.findViewById(R.id.hot_word_7);
		int allWith8=(width-space*2) * keywords.get(5).getSize();
		int allWord8=(keywords.get(5).getSize()+keywords.get(6).getSize()+keywords.get(7).getSize());
		tv8.setWidth(allWith8/allWord8);
		tv8.setText(keywords.get(5).getWord());
		styleKeyword(tv8, Color.parseColor(keywords.get(5).getColor()));

		TextView tv9 = (TextView) hotWordLayout.findViewById(R.id.hot_word_8);
		int allWith9=(width-space*2) * keywords.get(6).getSize();
		int allWord9=(keywords.get(5).getSize()+keywords.get(6).getSize()+keywords.get(7).getSize());
		tv9.setWidth(allWith9/allWord9);
		tv9.setText(keywords.get(6).getWord());
		styleKeyword(tv9, Color.parseColor(keywords.get(6).getColor()));

		TextView tv10 = (TextView) hotWordLayout.findViewById(R.id.hot_word_9);
		int allWith10=(width-space*2) * keywords.get(7).getSize();
		int allWord10=(keywords.get(5).getSize()+keywords.get(6).getSize()+keywords.get(7).getSize());
		tv10.setWidth(allWith10/allWord10);
		tv10.setText(keywords.get(7).getWord());
		styleKeyword(tv10, Color.parseColor(keywords.get(7).getColor()));
		
		
		
		View view1 = (View) hotWordLayout.findViewById(R.id.hot_word_view_0);
		View view4 = (View) hotWordLayout.findViewById(R.id.hot_word_view_3);
		View view2 = (View) hotWordLayout.findViewById(R.id.hot_word_view_1);
		View view5 = (View) hotWordLayout.findViewById(R.id.hot_word_view_4);
		// Each animation object drives two views: view1 and view2 slide in from the left over 1000
		// ms, and view4 and view5 slide in from the right over 1500 ms.
		TranslateAnimation translateAnimation1=new TranslateAnimation(-this.width, 0f, 0f, 0f);
		translateAnimation1.setDuration(1000);
		view1.setAnimation(translateAnimation1);
		view2.setAnimation(translateAnimation1);
		TranslateAnimation translateAnimation2=new TranslateAnimation(this.width, 0f, 0f, 0f);
		translateAnimation2.setDuration(1500);
		view4.setAnimation(translateAnimation2);
		view5.setAnimation(translateAnimation2);
	}
	private void init(Context context) {
		setOrientation(VERTICAL);
		this.context = context;
		keywords = new Vector<HotWords.WordEntity>(10);
		// Layout work is left to a global layout listener, which runs after the view has been
		// measured.
		getViewTreeObserver().addOnGlobalLayoutListener(new HotWordLayoutListener(this));
	}
	/**
	 * 设置关键字控件的高度、背景和点击事件
	 */
	private void styleKeyword(TextView tv, int color) {
		// The background is a ShapeDrawable drawn by HotWordBackgroundShape in the given colour,
		// and every tile uses this view as its click listener.
		tv.setHeight(itemHeight);
		ShapeDrawable shape = new ShapeDrawable();
		shape.setShape(new HotWordBackgroundShape(this, color, tv));// 设置背景颜色
		tv.setBackgroundDrawable(shape);
		tv.setOnClickListener(this);
	}
	/**
	 * Bubble sort by descending length that swaps only when a word is strictly shorter, so
	 * equal-length words keep their order: [ab, abcd, c] becomes [abcd, ab, c].
	 */
	private void sortByLength(String[] words) {
		if (words == null || words.length == 0) {
			return;
		}
		for (int i = 0; i < words.length - 1; i++) {
			for (int j = 0; j < words.length - i - 1; j++) {
				if (words[j].length() < words[j + 1].length()) {
					String temp = words[j];
					words[j] = words[j + 1];
					words[j + 1] = temp;
				}
			}
		}
	}

	public boolean setKeywords(String[] words) {
		new HotWordShuffler(this).shuffle();
		sortByLength(words);
		// Only exactly ten words are stored, and any other count adds nothing. Entries are
		// replace earlier ones, and layout reads indices 0 to 9 only.
		if (words.length == 10) {
			keywords.clear();
			for (int i = 0; i < words.length; i++) {
				// Each entry's size is its word's length in chars, which layoutKeywords uses as
				// the width weight.
				HotWords.WordEntity entity = new HotWords.WordEntity();
				entity.setWord(words[i]);
				entity.setSize(words[i].length());
				entity.setColor(colors[i]);
				keywords.add(entity);
			}
			return false;
		}
		return false;
	}
	public Vector<HotWords.WordEntity> getKeywords() {
		// Returns the stored Vector itself, so a caller's changes show up in the next layout.
		return this.keywords;
	}
	@Override
	public void onClick(View v) {
		com.f.a.b.a(context, "totalsearch_hotrecd");
		TextView tv = (TextView) v;
		EventBus.getDefault().post(tv.getText().toString());
	}
}
