package com.syrorel.io;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A growable byte buffer, big-endian, with a read position and a write position. Strings are
 * UTF-8 bytes ended by a zero byte.
 */
public class Stream {

	private byte[] buffer;
	private int readPosition;
	private int writePosition;
	private int markedReadPosition;
	private int bitPosition;

	public Stream() {
		this(64);
	}

	public Stream(int capacity) {
		buffer = new byte[capacity];
	}

	public Stream(byte[] bytes) {
		buffer = bytes.clone();
		writePosition = bytes.length;
	}

	/**
	 * Grows to double the size, or to just enough when doubling is not enough: 64 bytes with 60
	 * written and 10 more needed grows to 128.
	 */
	private void ensure(int bytes) {
		if (writePosition + bytes > buffer.length) {
			buffer = Arrays.copyOf(buffer, Math.max(buffer.length * 2, writePosition + bytes));
		}
	}

	public Stream writeByte(int value) {
		ensure(1);
		// The cast keeps the low 8 bits, which writeShort and writeInt rely on.
		buffer[writePosition++] = (byte) value;
		return this;
	}

	public Stream writeShort(int value) {
		// High byte first: 0x1234 is written as 0x12, then 0x34.
		writeByte(value >> 8);
		return writeByte(value);
	}

	public Stream writeInt(int value) {
		writeShort(value >> 16);
		return writeShort(value);
	}

	public Stream writeBytes(byte[] bytes) {
		return writeBytes(bytes, 0, bytes.length);
	}

	public Stream writeBytes(byte[] bytes, int offset, int length) {
		ensure(length);
		System.arraycopy(bytes, offset, buffer, writePosition, length);
		writePosition += length;
		return this;
	}

	public Stream writeString(String string) {
		writeBytes(string.getBytes(StandardCharsets.UTF_8));
		return writeByte(0);
	}

	/**
	 * Starts writing bits, most significant first, after the bytes written; finishBitAccess ends
	 * the last byte.
	 */
	public void initBitAccess() {
		// Counts bits from the start of the buffer. No bytes may be written between here and
		// finishBitAccess, or the bits are ORed into them.
		bitPosition = writePosition * 8;
	}

	public Stream writeBits(int count, int value) {
		for (int bit = count - 1; bit >= 0; bit--) {
			// The next bit falls in a byte not written yet, so a zero byte is added first. Since
			// new bytes start at zero, only the one bits need setting.
			if (bitPosition >> 3 == writePosition) {
				writeByte(0);
			}
			if ((value >> bit & 1) != 0) {
				// Bit 0 of a byte is its top bit: bit position 10 sets mask 0x20 in byte 1.
				buffer[bitPosition >> 3] |= 0x80 >> (bitPosition & 7);
			}
			bitPosition++;
		}
		return this;
	}

	public void finishBitAccess() {
		// Rounds up to whole bytes: 13 bits take 2 bytes.
		writePosition = (bitPosition + 7) / 8;
	}

	/**
	 * Writes a value into bytes already written, at the given position.
	 */
	public void setShort(int position, int value) {
		// Neither grows the buffer nor moves the write position, so position + 1 must lie inside
		// bytes already written.
		buffer[position] = (byte) (value >> 8);
		buffer[position + 1] = (byte) value;
	}

	/**
	 * Starts a frame: a short length, written by endFrame, then the bytes written until then.
	 * @return Where the frame starts, for endFrame.
	 */
	public int startFrame() {
		final int start = writePosition;
		// Placeholder length, filled in by endFrame.
		writeShort(0);
		return start;
	}

	public void endFrame(int start) {
		// The length leaves out its own 2 bytes. A start of 5 and a write position of 12 give 5.
		// Only the low 16 bits are kept.
		setShort(start, writePosition - start - 2);
	}

	/**
	 * Reads the next whole frame.
	 * @return Its bytes, or null while the frame has not all arrived.
	 */
	public Stream readFrame() {
		if (remaining() < 2) {
			return null;
		}
		// Marked so that a partial frame leaves the read position at its length, to be read again
		// when more bytes arrive.
		mark();
		final int length = readUnsignedShort();
		if (remaining() < length) {
			reset();
			return null;
		}
		return new Stream(readBytes(length));
	}

	public int readUnsignedByte() {
		// The mask undoes sign extension, so this returns 0 to 255.
		return buffer[readPosition++] & 0xff;
	}

	public int readUnsignedShort() {
		return (readUnsignedByte() << 8) | readUnsignedByte();
	}

	public int readInt() {
		// Values of 2^31 or more come back negative.
		return (readUnsignedShort() << 16) | readUnsignedShort();
	}

	public byte[] readBytes(int length) {
		final byte[] bytes = Arrays.copyOfRange(buffer, readPosition, readPosition + length);
		readPosition += length;
		return bytes;
	}

	public String readString() {
		int end = readPosition;
		// The string ends at the first zero byte, so a string holding the character U+0000 reads
		// back cut there.
		while (buffer[end] != 0) {
			end++;
		}
		final String string = new String(buffer, readPosition, end - readPosition, StandardCharsets.UTF_8);
		// Moves past the zero byte.
		readPosition = end + 1;
		return string;
	}

	/**
	 * The number of written bytes not read yet.
	 */
	public int remaining() {
		return writePosition - readPosition;
	}

	public void mark() {
		markedReadPosition = readPosition;
	}

	public void reset() {
		readPosition = markedReadPosition;
	}

	/**
	 * Drops the bytes already read, keeping the unread ones.
	 */
	public void compact() {
		System.arraycopy(buffer, readPosition, buffer, 0, writePosition - readPosition);
		writePosition -= readPosition;
		// The mark is reset because the bytes it pointed at have moved.
		readPosition = markedReadPosition = 0;
	}

	public void clear() {
		// Keeps the buffer and its capacity.
		readPosition = writePosition = markedReadPosition = 0;
	}

	/**
	 * The written bytes not read yet.
	 */
	public byte[] toByteArray() {
		// A copy, so later writes do not change it.
		return Arrays.copyOfRange(buffer, readPosition, writePosition);
	}
}
