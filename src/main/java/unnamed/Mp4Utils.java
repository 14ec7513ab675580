/*
 * Provides little-endian 32-bit reads and writes, a Poly1305 authenticator built on them, a style
 * lookup by track type, and a scanner over the leading atoms of a stream. The Poly1305 code keeps
 * its accumulator in five 26-bit limbs held in longs. It uses readUInt32LE and writeUInt32LE for
 * every key, block and tag word. parseAtoms reads atom headers through a DataReader and judges the
 * file-type atom against KNOWN_BRANDS.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public abstract class Mp4Utils {
    // isom, iso2 to iso6, iso9, avc1, hvc1, hev1, av01, mp41, mp42, 3g2a, 3g2b, 3gr6, 3gs6, 3ge6, 3gg6, "M4V ",
    // "M4A ", "f4v ", kddi, M4VP, "qt  ", MSNV, dby1, isml and piff
    public static final int[] KNOWN_BRANDS = {
        0x69736f6d, 0x69736f32, 0x69736f33, 0x69736f34, 0x69736f35, 0x69736f36, 0x69736f39, 0x61766331, 0x68766331,
        0x68657631, 0x61763031, 0x6d703431, 0x6d703432, 0x33673261, 0x33673262, 0x33677236, 0x33677336, 0x33676536,
        0x33676736, 0x4d345620, 0x4d344120, 0x66347620, 0x6b646469, 0x4d345650, 0x71742020, 0x4d534e56, 0x64627931,
        0x69736d6c, 0x70696666};

    /**
     * The scope must be a ComposeScopeImpl, or the cast fails. Ordinals 0 to 5 map to the matching
     * static style, and styles.getClass() only forces a NullPointerException when no styles were
     * provided. Other ordinals reach unreachable() and, should that return, yield null.
     */
    public static final Style pickTrackByType(TrackType trackType, ComposeScope composeScope) {
        Styles styles = (Styles) ((ComposeScopeImpl) composeScope).get(Keys.LocalStyles);
        switch (trackType.ordinal()) {
            case 0:
                styles.getClass();
                return Styles.style0;
            case 1:
                styles.getClass();
                return Styles.style1;
            case 2:
                styles.getClass();
                return Styles.style2;
            case 3:
                styles.getClass();
                return Styles.style3;
            case 4:
                styles.getClass();
                return Styles.style4;
            case 5:
                styles.getClass();
                return Styles.style5;
            default:
                UnreachableKt.unreachable();
                return null;
        }
    }

    public static long readUInt32LE(byte[] bytes, int offset) {
        // The byte at offset is least significant, and the mask keeps the result between 0 and
        // 2^32 - 1. For example, bytes 01 00 00 80 give 2147483649 rather than a negative number.
        // Needs offset + 3 < bytes.length.
        return (((long) (((bytes[offset + 3] & 255) << 24) | ((bytes[offset] & 255) | ((bytes[offset + 1] & 255) << 8) | ((bytes[offset + 2] & 255) << 16)))) & 4294967295L) & 4294967295L;
    }

    public static void writeUInt32LE(byte[] bytes, long value, int offset) {
        // Writes the low byte first and drops any bits above 32, so 0x12345678 becomes 78 56 34
        // 12.
        for (int index = 0; index < 4; index++) {
            bytes[offset + index] = (byte) (255 & value);
            value >>= 8;
        }
    }

    public static byte[] poly1305Mac(byte[] key, byte[] data) {
        // The first 16 key bytes form r and the last 16 form s. If the error call returns, the
        // caller gets null instead of a tag.
        if (key.length != 32) {
            Preconditions4.error("The key length in bytes must be 32.");
            return null;
        }
        // Clamped r, split into 26-bit limbs
        long r0 = readUInt32LE(key, 0) & 67108863;
        // Limb k starts at bit 26k, so it is read from byte 26k/8 shifted by 26k mod 8: bit 26 is
        // byte 3 shift 2, and r4 at byte 12 shift 8 is bit 104. The differing masks keep 26 bits
        // while zeroing the clamped bits.
        long r1 = (readUInt32LE(key, 3) >> 2) & 67108611;
        long r2 = (readUInt32LE(key, 6) >> 4) & 67092735;
        long r3 = (readUInt32LE(key, 9) >> 6) & 66076671;
        long r4 = (readUInt32LE(key, 12) >> 8) & 1048575;
        // 2^130 is congruent to 5 modulo 2^130 - 5, so products landing beyond limb 4 wrap into
        // the low limbs times 5, which these values supply.
        long s1 = r1 * 5;
        long s2 = r2 * 5;
        long s3 = r3 * 5;
        long s4 = r4 * 5;
        // Holds one 16-byte chunk plus the pad byte, and is reused across iterations.
        byte[] block = new byte[17];
        long h0 = 0;
        long h1 = 0;
        long h2 = 0;
        long h3 = 0;
        long h4 = 0;
        // With empty data the loop never runs, h stays zero and the tag equals s.
        for (int offset = 0; offset < data.length; offset += 16) {
            int blockLength = Math.min(16, data.length - offset);
            System.arraycopy(data, offset, block, 0, blockLength);
            // The pad byte 1 goes just past the data. A short final block then has the stale bytes
            // from the previous chunk cleared, while a full block keeps its 1 at index 16.
            block[blockLength] = 1;
            if (blockLength != 16) {
                Arrays.fill(block, blockLength + 1, 17, (byte) 0);
            }
            long m0 = h0 + (readUInt32LE(block, 0) & 67108863);
            long m1 = h1 + ((readUInt32LE(block, 3) >> 2) & 67108863);
            long m2 = h2 + ((readUInt32LE(block, 6) >> 4) & 67108863);
            long m3 = h3 + ((readUInt32LE(block, 9) >> 6) & 67108863);
            // Limb 4 begins at bit 104, so block[16] shifted by 24 lands at bit 128. This adds
            // 2^128 for a full block and nothing for a short one, whose pad byte already sits
            // inside bytes 0 to 15.
            long m4 = h4 + (((readUInt32LE(block, 12) >> 8) & 67108863) | (block[16] << 24));
            // h = (h + m) * r, reduced with the partial carry chain
            long d0 = (m4 * s1) + (m3 * s2) + (m2 * s3) + (m1 * s4) + (m0 * r0);
            // Limbs stay under about 2^27 and the times-5 values under 2^29, so each sum of five
            // products stays far below 2^63. Each d passes its bits above 26 on to the next.
            long d1 = (m4 * s2) + (m3 * s3) + (m2 * s4) + (m1 * r0) + (m0 * r1) + (d0 >> 26);
            long d2 = (m4 * s3) + (m3 * s4) + (m2 * r0) + (m1 * r1) + (m0 * r2) + (d1 >> 26);
            h2 = d2 & 67108863;
            long d3 = (m4 * s4) + (m3 * r0) + (m2 * r1) + (m1 * r2) + (m0 * r3) + (d2 >> 26);
            h3 = d3 & 67108863;
            long d4 = (m4 * r0) + (m3 * r1) + (m2 * r2) + (m1 * r3) + (m0 * r4) + (d3 >> 26);
            h4 = d4 & 67108863;
            // A carry out of limb 4 is worth 2^130, so it folds back into limb 0 times 5. h1 may
            // keep a few bits over 26, which the next round or the final carry absorbs.
            long carry = ((d4 >> 26) * 5) + (d0 & 67108863);
            h0 = carry & 67108863;
            h1 = (d1 & 67108863) + (carry >> 26);
        }
        // Fully carry h
        long g2 = h2 + (h1 >> 26);
        long c2 = g2 & 67108863;
        long g3 = h3 + (g2 >> 26);
        long c3 = g3 & 67108863;
        long g4 = h4 + (g3 >> 26);
        long c4 = g4 & 67108863;
        // The same fold by 5 handles the carry out of limb 4 after the full pass.
        long g0 = ((g4 >> 26) * 5) + h0;
        long c0 = g0 & 67108863;
        long c1 = (h1 & 67108863) + (g0 >> 26);
        // Compute h - p and select it unless it went negative
        long t0 = c0 + 5;
        long t1 = c1 + (t0 >> 26);
        long t2 = c2 + (t1 >> 26);
        long t3 = c3 + (t2 >> 26);
        // Adding 5 and subtracting 2^26 from the top limb, which is 2^130 overall, turns the limbs
        // into h - (2^130 - 5).
        long t4 = c4 + (t3 >> 26) - 67108864;
        // An arithmetic shift of the sign gives all ones when h - p is negative and zero
        // otherwise, so the masks pick h or h - p without branching.
        long keepH = t4 >> 63;
        long keepT = ~keepH;
        long f1 = (c1 & keepH) | (t1 & 67108863 & keepT);
        long f2 = (c2 & keepH) | (t2 & 67108863 & keepT);
        long f3 = (c3 & keepH) | (t3 & 67108863 & keepT);
        // Add s from the second half of the key
        long out0 = readUInt32LE(key, 16) + (((c0 & keepH) | (t0 & 67108863 & keepT) | (f1 << 26)) & 4294967295L);
        long out1 = readUInt32LE(key, 20) + (((f1 >> 6) | (f2 << 20)) & 4294967295L) + (out0 >> 32);
        long out2 = readUInt32LE(key, 24) + (((f2 >> 12) | (f3 << 14)) & 4294967295L) + (out1 >> 32);
        // The final mask discards the carry out of bit 128, so the tag is (h + s) mod 2^128.
        long out3 = (readUInt32LE(key, 28) + (((f3 >> 18) | (((c4 & keepH) | (t4 & keepT)) << 8)) & 4294967295L) + (out2 >> 32)) & 4294967295L;
        byte[] tag = new byte[16];
        writeUInt32LE(tag, out0 & 4294967295L, 0);
        writeUInt32LE(tag, out1 & 4294967295L, 4);
        writeUInt32LE(tag, out2 & 4294967295L, 8);
        writeUInt32LE(tag, out3, 12);
        return tag;
    }

    /**
     * Returns ParseError for a malformed size, an Atom with the brands when the file-type atom
     * names no known brand, or NO_FILE_TYPE when nothing was recognized. It returns a Status2 when
     * fragmentation differs from expectFragmented, and null otherwise.
     */
    public static ParseResult parseAtoms(DataReader reader, boolean expectFragmented) throws IOException {
        long inputLength = reader.length();
        // A length of -1 means unknown. The window is the input length when that is known and at
        // most 4096, otherwise 4096: 1000 gives 1000, while 10000 or -1 give 4096.
        long searchLength = inputLength != -1 && inputLength <= 4096 ? inputLength : 4096;
        ByteBuffer2 buffer = new ByteBuffer2(64);
        int searchLimit = (int) searchLength;
        boolean isFragmented = false;
        int bytesSearched = 0;
        int foundGoodFileType = 0;
        while (bytesSearched < searchLimit) {
            buffer.setLimit(8);
            // A false result ends the scan without an error.
            if (!reader.readFullyOrEnd(buffer.data, 0, 8, true)) {
                break;
            }
            long atomSize = buffer.readUnsignedInt();
            int atomType = buffer.readInt();
            int headerSize;
            // Size 1 means a 64-bit size follows the type field, which makes the header 16 bytes.
            if (atomSize == 1) {
                reader.readFully(buffer.data, 8, 8);
                headerSize = 16;
                buffer.setPosition(16);
                atomSize = buffer.readLong();
            } else {
                // Size 0 means the atom runs to the end of the input. With length 5000 and
                // position 1008 after the header, the size becomes 5000 - 1008 + 8 = 4000. When
                // the length is unknown it stays 0 and fails the size check below.
                if (atomSize == 0) {
                    long length = reader.length();
                    if (length != -1) {
                        atomSize = length - reader.position() + 8;
                    }
                }
                headerSize = 8;
            }
            if (atomSize < headerSize) {
                // One atom type with an 8-byte header is tolerated when its size is too small and
                // is treated as a bare header.
                if (atomType == 1718773093 && headerSize == 8) {
                    atomSize = 8;
                } else {
                    return new ParseError(atomType, headerSize, atomSize);
                }
            }
            // Only the header is counted here; the body is counted once it is read or skipped.
            bytesSearched += headerSize;
            if (atomType == 1836019574 || atomType == 1970628964) {
                // Container atoms extend the search range
                searchLimit += (int) atomSize;
                // When the length is known the limit is capped at it, so the search never plans
                // past the end.
                if (inputLength != -1 && searchLimit > inputLength) {
                    searchLimit = (int) inputLength;
                }
                // The first container type is entered: continue leaves the reader at its first
                // child, so children are scanned next. The other container type falls through to
                // the checks below.
                if (atomType == 1836019574) {
                    continue;
                }
            }
            // These three types are also entered without skipping their bodies.
            if (atomType == 1953653099 || atomType == 1835297121 || atomType == 1835626086) {
                continue;
            }
            if (atomType == 1836019558 || atomType == 1836475768) {
                isFragmented = true;
                break;
            }
            // One atom type counts as a recognized file type on its own.
            foundGoodFileType |= atomType == 1835295092 ? 1 : 0;
            // This type with a body over 1,000,000 bytes ends the scan instead of being skipped.
            if (atomType == 1937007212 && atomSize > 1000000L) {
                break;
            }
            // An atom that reaches the search limit ends the scan without its body being read or
            // skipped.
            if ((bytesSearched + atomSize) - headerSize >= searchLimit) {
                break;
            }
            int atomDataSize = (int) (atomSize - headerSize);
            bytesSearched += atomDataSize;
            if (atomType == 1718909296) {
                // The body needs at least the 4-byte major brand and the 4-byte minor version.
                if (atomDataSize < 8) {
                    return new ParseError(1718909296, 8, atomDataSize);
                }
                buffer.setLimit(atomDataSize);
                reader.readFully(buffer.data, 0, atomDataSize);
                int majorBrand = buffer.readInt();
                int[] brands = KNOWN_BRANDS;
                // Any brand whose top three bytes equal 3368816 is accepted whatever its last
                // byte; any other brand must appear in KNOWN_BRANDS.
                boolean majorBrandKnown = majorBrand >>> 8 == 3368816;
                for (int index = 0; !majorBrandKnown && index < 29; index++) {
                    if (brands[index] == majorBrand) {
                        majorBrandKnown = true;
                    }
                }
                foundGoodFileType |= majorBrandKnown ? 1 : 0;
                // Skips the minor version.
                buffer.skip(4);
                // The remaining 4-byte words are compatible brands, so a 24-byte body gives 24 / 4
                // - 2 = 4.
                int compatibleBrandCount = atomDataSize / 4 - 2;
                int[] compatibleBrands;
                // Compatible brands are read only while nothing is recognized yet, and reading
                // stops at the first known one.
                if (foundGoodFileType == 0 && compatibleBrandCount > 0) {
                    compatibleBrands = new int[compatibleBrandCount];
                    for (int brandIndex = 0; brandIndex < compatibleBrandCount; brandIndex++) {
                        int brand = buffer.readInt();
                        compatibleBrands[brandIndex] = brand;
                        boolean brandKnown = brand >>> 8 == 3368816;
                        for (int index = 0; !brandKnown && index < 29; index++) {
                            if (brands[index] == brand) {
                                brandKnown = true;
                            }
                        }
                        if (brandKnown) {
                            foundGoodFileType = 1;
                            break;
                        }
                    }
                } else {
                    compatibleBrands = null;
                }
                if (foundGoodFileType == 0) {
                    // compatibleBrands is null when the body held no compatible brands.
                    return new Atom(compatibleBrands, majorBrand);
                }
            } else if (atomDataSize != 0) {
                // Other bodies are skipped so the next header lines up.
                reader.skipFully(atomDataSize);
            }
        }
        if (foundGoodFileType == 0) {
            // This check comes before fragmentation, so an unrecognized file never reports a
            // fragmentation mismatch.
            return ConfigKeyTwo.NO_FILE_TYPE;
        }
        if (expectFragmented != isFragmented) {
            return isFragmented ? Status2.FRAGMENTED : Status2.NOT_FRAGMENTED;
        }
        return null;
    }
}
