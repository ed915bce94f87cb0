/*
 * Holds a response made of a code and a list of words, each with a colour, a size and a type name.
 */
package com.xm4399.gonglve.bean;

import java.util.List;

public class HotWords {
	private String code;
	private List<WordEntity> result;

	public String getCode() {
		return code;
	}

	public List<WordEntity> getResult() {
		return result;
	}

	public static class WordEntity {
		private String color;
		private int size;
		private String typename;
		private String word;

		public String getColor() {
			return color;
		}

		public int getSize() {
			return size;
		}

		public String getTypename() {
			return typename;
		}

		public String getWord() {
			return word;
		}

		/**
		 * color, size and word have setters, but typename does not. Callers can restyle or replace
		 * a word, but they cannot move it to another type.
		 */
		public void setColor(String color) {
			this.color = color;
		}

		public void setSize(int size) {
			this.size = size;
		}

		public void setWord(String word) {
			this.word = word;
		}
	}
}
