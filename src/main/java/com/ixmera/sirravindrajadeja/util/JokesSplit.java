/*
 * Reads a whole input stream into a String through a 4096-byte buffer.
 */
package com.ixmera.sirravindrajadeja.util;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class JokesSplit {

	// Reads the whole stream as text and closes it.
	public static String readNewTxt(InputStream inputStream) {
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		try {
			// The loop stops when read returns -1 at end of stream, and each pass copies only the
			// bytes actually read.
			for (int read; (read = inputStream.read(buffer)) != -1;)
				text.write(buffer, 0, read);
			inputStream.close();
		} catch (IOException e) {
			Log.e(MainUtil.TAG, "Could not read the jokes", e);
		}
		// The bytes are decoded with the platform default charset. After an IOException, whatever
		// was read so far is returned, possibly empty.
		return text.toString();
	}
}
