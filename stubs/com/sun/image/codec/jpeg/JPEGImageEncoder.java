package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/**
 * Stand-in for the JPEG encoder that left the JDK: only what CommonUtils.compressPic calls. It
 * writes the image as JPEG through javax.imageio.ImageIO.
 */
public class JPEGImageEncoder {

	private OutputStream out;

	JPEGImageEncoder(OutputStream out) {
		this.out = out;
	}

	public void encode(BufferedImage image) throws IOException {
		ImageIO.write(image, "jpeg", out);
	}
}
