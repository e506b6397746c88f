/*
 * Ad hoc JUnit tests that print values instead of asserting them. They build a LeMessage frame,
 * encode with LeAesUtil, clear a StringBuilder and parse hex. The last test decodes a four-digit
 * hex door-opening error code into Chinese messages. Two tests have empty bodies.
 */
package test;

import com.ralsaria.wzc.service.bluetooth.LeAesUtil;
import com.ralsaria.wzc.service.bluetooth.LeMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class LeMessageTest {

    @Test
    public void setData() {
        LeMessage leMessage = new LeMessage();
        leMessage.setData("10010000".getBytes());
        leMessage.setCommand("01".getBytes());
        // Prints the binary frame as hex, so the combined command and data bytes can be checked by
        // eye.
        System.out.println(leMessage.Hex2String(leMessage.getBinaryData()));

    }

    @Test
    public void encode() {
        try {
            String encode = LeAesUtil.encode("24C1412A", "0000000000000000");
            // The substring(2, 10) call needs an encoded string at least 10 characters long, or it
            // throws.
            System.out.println(encode.toLowerCase().substring(2, 10));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Test
    public void toBin() {

        String[] bin = new String[]{};

        // Filling a zero-length array does nothing, so this prints "[]".
        Arrays.fill(bin, "0");
        System.out.println(Arrays.toString(bin));

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("1");
        stringBuilder.append("1");
        stringBuilder.append("1");
        System.out.println(stringBuilder.toString());
        // Deleting from 0 to length empties the builder, so the second print is an empty line.
        stringBuilder.delete(0,stringBuilder.length());
        System.out.println(stringBuilder.toString());

    }
    @Test
    public void test16To2(){
        byte[] bytes = LeMessage.hexToByte("a");
        System.out.println(bytes);
    }

    @Test
    public void byteToHex() {
    }

    @Test
    public void hexToByte() {
    }


    @Test
    public void testBleOpenDoorError(){
        String s = "000a";
        System.out.println("errorCode = " + s);
        StringBuilder errorBin = new StringBuilder();
        // Each hex digit becomes a 4-bit binary string padded with leading zeros. For "000a", the
        // digits 0, 0, 0 give "0000" and a (10) gives "1010", so errorBin is "0000000000001010".
        for (int i = 0; i < 4; i++) {

            String s1 = String.valueOf(s.charAt(i));
            int i1 = Integer.parseInt(s1, 16);
            String binaryString = Integer.toBinaryString(i1);
            System.out.println("bin = " + binaryString);

            for (int j = 0; j < 4 - binaryString.length(); j++) {
                errorBin.append("0");
            }
            errorBin.append(binaryString);
        }

        System.out.println("sb = " + errorBin.toString());
        List<String> errors = new ArrayList<>();

        // Index 15 is the lowest bit of the code and index 6 is bit 9, and only the listed indices
        // are checked. For "000a", indices 14 and 12 are 1, which adds the left-front and
        // left-rear door messages.
        if (String.valueOf(errorBin.charAt(15)).equals("1")) {
            errors.add("车辆未熄火");
        }
        if (String.valueOf(errorBin.charAt(14)).equals("1")) {
            errors.add("请关闭左前车门");
        }
        if (String.valueOf(errorBin.charAt(13)).equals("1")) {
            errors.add("请关闭右前车门");
        }
        if (String.valueOf(errorBin.charAt(12)).equals("1")) {
            errors.add("请关闭左后车门");
        }
        if (String.valueOf(errorBin.charAt(11)).equals("1")) {
            errors.add("请关闭右后车门");
        }
        if (String.valueOf(errorBin.charAt(10)).equals("1")) {
            errors.add("请关闭后备箱");
        }
        if (String.valueOf(errorBin.charAt(9)).equals("1")) {
            errors.add("请关闭侧窗");
        }
        if (String.valueOf(errorBin.charAt(6)).equals("1")) {
            errors.add("请关闭车灯");
        }
        // When no checked bit is set, one "unknown error" message is used.
        if (errors.size() == 0) {
            errors.add("未知错误");
        }
        // The builder is reused to join the messages with "|" and no trailing separator, for
        // example "请关闭左前车门|请关闭左后车门".
        errorBin.delete(0,errorBin.length());
        for (int i = 0; i < errors.size(); i++) {
            if (i == errors.size() - 1) {
                errorBin.append(errors.get(i));
            } else {
                errorBin.append(errors.get(i)).append("|");
            }
        }
        System.out.println(errorBin.toString());

    }
}
