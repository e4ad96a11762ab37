package client;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * Stand-in for the game client, which is another program that can't be had here. It does the
 * client's part of the protocol in README.md ("Protocol") and no more: it asks for cache files,
 * logs in, prints what the server sends, and logs out.
 *
 * <pre>
 * java stubs/client/StandInClient.java host port username password [revision]
 * </pre>
 * Then type quit to log out.
 */
public class StandInClient implements Closeable {

	/**
	 * The public half of the server's login key (rsa_modulus in data/settings.properties).
	 */
	public static final BigInteger RSA_MODULUS = new BigInteger("105039248482004314074713090786402112112354460649902334028338621709339059412034173951292075786799563190026885784901600828408762712887235089558293591163075459655171476053569955808013817506524191940624879351565206048857826147813302231733496591385376969113467429565758162114804503541355204108626641637231809156723");
	public static final BigInteger RSA_EXPONENT = BigInteger.valueOf(65537);

	public static final int LOGIN = 14, UPDATE = 15, TYPE_STANDARD = 16, TYPE_RECONNECTION = 18, RSA_MAGIC = 10;
	public static final int STATUS_SUCCESS = 2;
	public static final int PACKET_VAR = 2;

	private final Socket socket;
	private final DataInputStream in;
	private final DataOutputStream out;
	private int rank;

	/**
	 * A packet from the game server: its opcode and body.
	 */
	public static class Packet {
		public final int opcode;
		public final ByteBuffer body;

		Packet(int opcode, byte[] body) {
			this.opcode = opcode;
			this.body = ByteBuffer.wrap(body);
		}

		@Override
		public String toString() {
			if (opcode == PACKET_VAR) {
				return "var " + body.getShort(0) + " = " + body.getInt(2);
			}
			return "packet " + opcode + " (" + body.capacity() + " bytes)";
		}
	}

	public StandInClient(String host, int port) throws IOException {
		socket = new Socket(host, port);
		in = new DataInputStream(socket.getInputStream());
		out = new DataOutputStream(socket.getOutputStream());
	}

	/**
	 * Opens an update connection.
	 * @return The server's answer: 0 to go on, 6 when the revision is out of date.
	 */
	public int update(int revision) throws IOException {
		out.write(UPDATE);
		out.writeInt(revision);
		out.flush();
		return in.read();
	}

	/**
	 * Asks for one file of the cache on an update connection.
	 * @return Its bytes, none when the server does not have it.
	 */
	public byte[] requestFile(int priority, int index, int file) throws IOException {
		out.write(priority);
		out.write(index);
		out.writeShort(file);
		out.flush();
		if (in.read() != index || in.readUnsignedShort() != file) {
			throw new IOException("the server answered another file");
		}
		final byte[] bytes = new byte[in.readInt()];
		in.readFully(bytes);
		return bytes;
	}

	/**
	 * Logs in on a login connection.
	 * @param type TYPE_STANDARD or TYPE_RECONNECTION.
	 * @return The status the server answered, STATUS_SUCCESS when in.
	 */
	public int login(String username, String password, int revision, int type) throws IOException {
		final ByteArrayOutputStream plain = new ByteArrayOutputStream();
		plain.write(RSA_MAGIC);
		writeString(plain, username);
		writeString(plain, password);
		final byte[] rsa = new BigInteger(plain.toByteArray()).modPow(RSA_EXPONENT, RSA_MODULUS).toByteArray();
		out.write(LOGIN);
		out.write(type);
		out.writeShort(4 + 2 + rsa.length);
		out.writeInt(revision);
		out.writeShort(rsa.length);
		out.write(rsa);
		out.flush();
		final int status = in.read();
		if (status == STATUS_SUCCESS) {
			rank = in.read();
		}
		return status;
	}

	private static void writeString(ByteArrayOutputStream stream, String string) {
		stream.writeBytes(string.getBytes(StandardCharsets.UTF_8));
		stream.write(0);
	}

	/**
	 * Reads the next packet from the game server.
	 * @return The packet, or null when the server closed the connection.
	 */
	public Packet readPacket() throws IOException {
		final int opcode = in.read();
		if (opcode == -1) {
			return null;
		}
		final byte[] body = new byte[in.readUnsignedShort()];
		in.readFully(body);
		return new Packet(opcode, body);
	}

	public int getRank() {
		return rank;
	}

	/**
	 * Closes the connection; the server logs the player out.
	 */
	@Override
	public void close() throws IOException {
		socket.close();
	}

	public static void main(String[] args) throws Exception {
		if (args.length < 4) {
			System.out.println("usage: java stubs/client/StandInClient.java host port username password [revision]");
			return;
		}
		final String host = args[0];
		final int port = Integer.parseInt(args[1]);
		final int revision = args.length > 4 ? Integer.parseInt(args[4]) : 1;
		try (StandInClient update = new StandInClient(host, port)) {
			final int status = update.update(revision);
			System.out.println("update: status " + status);
			if (status == 0) {
				for (int[] file : new int[][] { { 1, 0, 0 }, { 0, 0, 1 }, { 0, 1, 0 }, { 0, 1, 5 } }) {
					System.out.println("update: file " + file[1] + "/" + file[2] + ": "
							+ update.requestFile(file[0], file[1], file[2]).length + " bytes");
				}
			}
		}
		final StandInClient client = new StandInClient(host, port);
		final int status = client.login(args[2], args[3], revision, TYPE_STANDARD);
		System.out.println("login: status " + status + (status == STATUS_SUCCESS ? ", rank " + client.getRank() : ""));
		if (status != STATUS_SUCCESS) {
			client.close();
			return;
		}
		final Thread reader = new Thread(() -> {
			try {
				Packet packet;
				while ((packet = client.readPacket()) != null) {
					System.out.println("server: " + packet);
				}
			} catch (IOException e) {
				// Closed by quit.
			}
			System.out.println("disconnected");
		});
		reader.start();
		final Scanner console = new Scanner(System.in);
		while (console.hasNextLine()) {
			if (console.nextLine().trim().equals("quit")) {
				break;
			}
		}
		client.close();
		reader.join();
	}
}
