/*
 * Builds and reads the framed messages exchanged with the car's Bluetooth box, and holds the hex
 * helpers that LeAesUtil and the door command use. To send, a caller sets the command and data,
 * then writes getBinaryData, which adds the head, length and check. A received frame goes to the
 * byte-array constructor, which takes the command and data out using the LEN byte. Data moves as
 * hex strings on the app side and as raw bytes in the frame.
 */
package com.ralsaria.wzc.service.bluetooth;

import java.math.BigInteger;
import java.util.Arrays;

/**
 * A message between the app and the car's Bluetooth box. Frame layout:
 * <pre>
 *   0xA5 | LEN | COMMAND (2 bytes) | DATA (LEN - 2 bytes) | CHECK
 * </pre>
 * LEN counts the command and data bytes; CHECK is the XOR of LEN, COMMAND and DATA. Requests are
 * 0x1001 (ask for a random number, data = order id) and 0x1003 (door, data = the random encrypted
 * with the order's security code + 01 open / 02 close); the box answers with 0x0001 (data = the
 * random) and 0x0003 (data = action, status 00 ok, 2 bytes of fault bits).
 */
public class LeMessage {

    private static final byte HEAD = (byte) 0xA5;
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * Defaults to two zero bytes and no data, so a new message still yields a valid five-byte
     * frame.
     */
    private byte[] command = new byte[2];
    private byte[] data = new byte[0];

    public LeMessage() {
    }

    /**
     * Reads a frame received from the box.
     */
    public LeMessage(byte[] frame) {
        // LEN is read unsigned, so 0x80 through 0xFF mean 128 to 255, not negative values.
        int length = frame[1] & 0xFF;
        command = Arrays.copyOfRange(frame, 2, 4);
        // Data ends at 2 + LEN because LEN also covers the two command bytes. For A5 02 00 01 03,
        // LEN 2 gives command 00 01 and an empty range 4..4. A LEN below 2 makes copyOfRange
        // throw, and a frame shorter than 2 + LEN is filled out with zero bytes.
        data = Arrays.copyOfRange(frame, 4, 2 + length);
    }

    public void setCommand(int command) {
        // High byte first: 0x1003 becomes {0x10, 0x03}. Bits above 16 are dropped.
        this.command = new byte[]{(byte) (command >> 8), (byte) command};
    }

    public void setCommand(byte[] command) {
        this.command = command;
    }

    /**
     * @param hex the data as hex digits
     */
    public void setData(String hex) {
        this.data = hexToByte(hex);
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getCommand() {
        return command;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * The frame to write to the box.
     */
    public byte[] getBinaryData() {
        // LEN is one byte, so the cast keeps only the low 8 bits; command plus data must stay
        // within 255 bytes to be counted correctly.
        int length = command.length + data.length;
        byte[] frame = new byte[length + 3];
        frame[0] = HEAD;
        frame[1] = (byte) length;
        System.arraycopy(command, 0, frame, 2, command.length);
        System.arraycopy(data, 0, frame, 2 + command.length, data.length);
        byte check = 0;
        // Runs from the LEN byte up to the slot before the check, leaving out both the head and
        // the check itself. For command 00 01 with no data: 02 ^ 00 ^ 01 = 03.
        for (int i = 1; i < frame.length - 1; i++) {
            check ^= frame[i];
        }
        frame[frame.length - 1] = check;
        return frame;
    }

    /**
     * The bytes as spaced hex for the log, e.g. "A5 02 00 01 03".
     */
    public String Hex2String(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            // Shifting a negative byte extends its sign, so the & 0x0F keeps just the high nibble:
            // 0xA5 gives A, then 5.
            sb.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * The bytes as upper-case hex digits, e.g. {0x00, 0x01} gives "0001".
     */
    public static String byteToHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[2 * i] = HEX[(bytes[i] >> 4) & 0x0F];
            chars[2 * i + 1] = HEX[bytes[i] & 0x0F];
        }
        return new String(chars);
    }

    /**
     * Hex digits (either case) to bytes; an odd count is read with a leading 0, so "a" gives {0x0A}.
     */
    public static byte[] hexToByte(String hex) {
        // Padding at the front keeps the value: "abc" is read as "0abc", giving {0x0A, 0xBC}.
        if (hex.length() % 2 != 0) {
            hex = "0" + hex;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Pairs above 7F still fit, because the cast to byte keeps the bit pattern. A
            // character that is not hex makes parseInt throw NumberFormatException.
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /**
     * A decimal number (an order id) as upper-case hex digits of whole bytes, e.g. "4660" gives "1234".
     */
    public static String HexStringFromDes(String decimal) {
        // BigInteger takes ids longer than a long can hold; text that is not a decimal number
        // throws NumberFormatException. A leading zero is added for an odd digit count, so "10"
        // gives "A", then "0A".
        String hex = new BigInteger(decimal).toString(16).toUpperCase();
        return hex.length() % 2 == 0 ? hex : "0" + hex;
    }
}
