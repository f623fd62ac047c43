package garteto.command;

/**
 * Exit code of a finished command: 0 is success, 255 a cancelled run.
 */
public class ReturnCode {
    public final int value;

    public ReturnCode(int value) {
        this.value = value;
    }

    public boolean isSuccess() {
        return value == 0;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
