package com.d.a.b.a;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

/** Stand-in for Universal Image Loader's QueueProcessingType under its obfuscated name. */
public class h {
	public static final QueueProcessingType FIFO = QueueProcessingType.FIFO;
}
