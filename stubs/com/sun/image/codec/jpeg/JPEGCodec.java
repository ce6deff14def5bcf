package com.sun.image.codec.jpeg;

import java.io.OutputStream;

/**
 * Stand-in for the JPEG codec that left the JDK: only what CommonUtils.compressPic calls. The
 * encoder it gives writes through javax.imageio.ImageIO.
 */
public class JPEGCodec {

	public static JPEGImageEncoder createJPEGEncoder(OutputStream out) {
		return new JPEGImageEncoder(out);
	}
}
