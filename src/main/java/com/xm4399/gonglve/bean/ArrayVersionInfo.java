/*
 * Holds a response whose single result carries force, intro, url and version. All four are kept as
 * strings, so any comparison or parsing is left to the caller.
 */
package com.xm4399.gonglve.bean;

public class ArrayVersionInfo {
	private VersionInfo result;

	public VersionInfo getResult() {
		return result;
	}

	public static class VersionInfo {
		private String force;
		private String intro;
		private String url;
		private String version;

		public String getForce() {
			return force;
		}

		public String getIntro() {
			return intro;
		}

		public String getUrl() {
			return url;
		}

		public String getVersion() {
			return version;
		}
	}
}
