/*
 * Wraps an OutputStream and either encodes or decodes Base64 as bytes are written, chosen by
 * option bit 1. When set, each 3 written bytes go out as 4 encoded bytes; when clear, each 4
 * accepted characters go out as up to 3 decoded bytes. Bytes wait in buffer until a group fills,
 * so flushBase64 or close must run to emit a partial last group.
 */
package com.fentedex.powerclean.codec;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64OutputStream extends FilterOutputStream {
	private boolean wrapLines;
	private boolean urlSafe;
	private int lineLength;
	private byte[] decodabet;
	private int options;
	private boolean passThrough;
	private byte[] buffer;
	private byte[] encodedBuffer;
	private int groupSize;
	private int bufferLength;

	public Base64OutputStream(OutputStream out, int option) {
		super(out);
		// Bit 8 adds line breaks while encoding and bit 1 selects encoding; the whole option value
		// is also passed on to Base64.
		wrapLines = (option & 8) != 0;
		urlSafe = (option & 1) != 0;
		groupSize = urlSafe ? 3 : 4;
		buffer = new byte[groupSize];
		bufferLength = 0;
		lineLength = 0;
		passThrough = false;
		encodedBuffer = new byte[4];
		options = option;
		decodabet = Base64.getDecodabet(option);
	}

	public void close() throws IOException {
		// The stream beneath is closed even when the leftover input can't be flushed.
		try {
			flushBase64();
		} finally {
			super.close();
		}

		buffer = null;
		this.out = null;
	}

	public void flushBase64() throws IOException {
		if (bufferLength > 0) {
			// In encode mode a leftover 1 or 2 bytes become one final group; in decode mode any
			// leftover characters are an error.
			if (urlSafe) {
				out.write(Base64.encode3to4(encodedBuffer, buffer, bufferLength, options));
				bufferLength = 0;
			} else {
				throw new IOException("Base64 input not properly padded.");
			}
		}
	}

	public void write(int theByte) throws IOException {
		if (passThrough) {
			this.out.write(theByte);
			return;
		}
		if (urlSafe) {
			buffer[bufferLength++] = (byte) theByte;
			if (bufferLength >= groupSize) {

				this.out.write(Base64.encode3to4(encodedBuffer, buffer, groupSize, options));

				lineLength += 4;
				// 76 characters is 19 groups of 4, after which a newline is written and the count
				// restarts.
				if (wrapLines && lineLength >= 76) {

					this.out.write('\n');
					lineLength = 0;
				}
				bufferLength = 0;
			}
		} else if (decodabet[theByte & 0x7f] > -5) {
			buffer[bufferLength++] = (byte) theByte;
			if (bufferLength >= groupSize) {

				int len = Base64.decode4to3(buffer, 0, encodedBuffer, 0, options);
				this.out.write(encodedBuffer, 0, len);

				bufferLength = 0;
			}
		} else if (decodabet[theByte & 0x7f] != -5) {
			throw new IOException("Invalid character in Base64 data.");
		}
	}

	public void write(byte[] theBytes, int off, int len) throws IOException {
		if (passThrough) {
			this.out.write(theBytes, off, len);
			return;
		}
		for (int i = 0; i < len; i++) {
			write(theBytes[off + i]);
		}
	}
}
