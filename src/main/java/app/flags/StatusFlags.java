package app.flags;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface StatusFlags {
    /**
     * Positive codes are kept only for older callers; current failure codes are negative.
     */
    @Deprecated
    int CODE_1 = 0x01;
    int CODE_NEG2 = -0x02;
    int CODE_0 = 0x00;
    int CODE_NEG4 = -0x04;
    int CODE_NEG3 = -0x03;
    int CODE_NEG9 = -0x09;
    int CODE_NEG5 = -0x05;
    int CODE_NEG6 = -0x06;
    int CODE_NEG7 = -0x07;
    int CODE_NEG10 = -0x0A;
    int CODE_NEG100 = -0x64;
}
