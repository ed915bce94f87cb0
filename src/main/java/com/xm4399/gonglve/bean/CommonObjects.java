/*
 * Holds a paged response: a code, plus a result holding a count and a list of CommonObject
 * entries. The count is a String, so a caller has to parse it before using it as a number.
 */
package com.xm4399.gonglve.bean;

import java.util.List;

public class CommonObjects {
	private String code;
	private CommonObjectsResult result;

	public String getCode() {
		return code;
	}

	public CommonObjectsResult getResult() {
		return result;
	}

	public static class CommonObjectsResult {
		private String count;
		private List<CommonObject> data;

		public String getCount() {
			return count;
		}

		public List<CommonObject> getData() {
			return data;
		}

		public static class CommonObject {
			private String cid;
			private String id;
			private String mtime;
			private String pic;
			private String title;
			private String type;
			/**
			 * checked and display are the only fields here with setters, and both start false.
			 * They let callers record per-item selection and visibility on the parsed entries,
			 * while the other six fields stay read-only.
			 */
			private boolean checked;
			private boolean display;

			public String getCid() {
				return cid;
			}

			public String getId() {
				return id;
			}

			public String getMtime() {
				return mtime;
			}

			public String getPic() {
				return pic;
			}

			public String getTitle() {
				return title;
			}

			public String getType() {
				return type;
			}

			public boolean isChecked() {
				return checked;
			}

			public boolean isDisplay() {
				return display;
			}

			public void setChecked(boolean checked) {
				this.checked = checked;
			}

			public void setDisplay(boolean display) {
				this.display = display;
			}
		}
	}
}
