package errors;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StackTraces {
    /**
     * The throwable's stack trace as printStackTrace writes it.
     */
    public static String getStackTrace(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
