/*
 * Static device checks built from Build fields, system properties and /proc/version: brand tests,
 * ROM-version thresholds, a device-info array and a process-wide flag. Both ROM checks need a
 * matching brand and a property string in a set format, and they return false on any mismatch or
 * parse failure. The manufacturer is lowercased once, at class load. flagged is a plain static
 * that markFlagged sets and getFlagged reads.
 */
package com.jalleno.seasons;

import android.os.Build;

import java.io.BufferedReader;
import java.io.FileReader;

public class RomDetector {
    public static final String manufacturer;
    public static boolean flagged;

    static {
        Build.MODEL.toLowerCase();
        manufacturer = Build.MANUFACTURER.toLowerCase();
    }

    public RomDetector() {
    }

    public static boolean getFlagged() {
        return flagged;
    }

    public static boolean isVivoRom() {
        try {
            String romversion = qAHLookup("ro.vivo.rom.version");
            String brand = Build.BRAND;
            if (romversion != null && brand != null) {
                if (!brand.toLowerCase().equalsIgnoreCase("vivo")) {
                    return false;
                } else {
                    // The property is expected as a part starting with rom, an underscore, then
                    // major.minor. For example, rom_2.5 and rom_3.0 pass, while rom_2.4 and
                    // rom_1.9 fail. The lookup's placeholder has no underscore, so it ends in
                    // false.
                    String[] systemversions = romversion.split("\\_");
                    if (systemversions.length >= 2 && systemversions[0].toLowerCase().startsWith("rom")) {
                        String[] secondnumbers = systemversions[1].split("\\.");
                        if (secondnumbers.length < 2) {
                            return false;
                        } else {
                            int first = Integer.parseInt(secondnumbers[0]);
                            int second = Integer.parseInt(secondnumbers[1]);
                            if (first < 2) {
                                return false;
                            } else {
                                // Any major version above 2 passes, and major version 2 needs a
                                // minor version of at least 5.
                                return first != 2 || second >= 5;
                            }
                        }
                    } else {
                        return false;
                    }
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            // Non-numeric version parts throw NumberFormatException, which ends here as false.
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isOppoRom() {
        String romversion = qAHLookup("ro.build.version.opporom");
        String brand = Build.BRAND;
        if (romversion != null && brand != null) {
            if (!brand.toLowerCase().equalsIgnoreCase("oppo")) {
                return false;
            } else {
                // For example, V3.2 splits to V3; dropping the leading letter leaves 3, which
                // meets the threshold of 3. V2.1 gives 2 and fails.
                String[] systemversions = romversion.split("\\.");
                if (systemversions.length >= 1 && systemversions[0].toLowerCase().startsWith("v")) {
                    // A lone letter leaves no digits to parse.
                    if (systemversions[0].length() < 2) {
                        return false;
                    } else {
                        int realversion;
                        try {
                            realversion = Integer.parseInt(systemversions[0].substring(1, systemversions[0].length()));
                        } catch (Exception e) {
                            e.printStackTrace();
                            return false;
                        }

                        return realversion >= 3;
                    }
                } else {
                    return false;
                }
            }
        } else {
            return false;
        }
    }

    // Reads a system property, falling back to a placeholder when it is missing
    private static String qAHLookup(String key) {
        return SystemProperties.get(key, "unkonw");
    }

    public static String[] getDeviceInfo() {
        // Each slot holds the literal string null unless it is overwritten. The slots are, in
        // order, kernel version, OS release, model and display.
        String[] os = new String[]{"null", "null", "null", "null"};
        try {
            BufferedReader reader = new BufferedReader(new FileReader("/proc/version"), 8192);
            // Takes the third whitespace token of the first line, for example 4.9.0 from "Linux
            // version 4.9.0 ...".
            String[] array = reader.readLine().split("\\s+");
            if (array.length > 2) {
                os[0] = array[2];
            }

            reader.close();
            // Reached only if reading the file succeeds; after any exception, slots 1 to 3 keep
            // their defaults.
            os[1] = Build.VERSION.RELEASE;
            os[2] = Build.MODEL;
            os[3] = Build.DISPLAY;
        } catch (Exception e) {
        }

        return os;
    }

    public static void markFlagged() {
        flagged = true;
    }

    public static boolean isOppo() {
        // Substring match on the lowercased brand, looser than the brand equality test in the ROM
        // checks.
        String brand = Build.BRAND.toLowerCase();
        return brand.contains("oppo");
    }

    public static boolean isVivo() {
        String brand = Build.BRAND.toLowerCase();
        return brand.contains("vivo");
    }

    // True when the model cannot be read, otherwise only for the OPPO X9007
    public static boolean isSpecialDevice() {
        String[] info = getDeviceInfo();
        // info[2] is the model, or the literal null string when /proc/version could not be read,
        // so the model test depends on that read.
        return info != null && info.length >= 3 ? isOppo() && info[2].toLowerCase().contains("x9007") : true;
    }

    public static boolean isSamsung() {
        // Uses the manufacturer captured at class load rather than Build.BRAND.
        return manufacturer.contains("samsung");
    }
}
