// Stands in for kotlin.Result's isSuccess/isFailure/exceptionOrNull "-impl" helpers (not callable from Java), under the obfuscated name the code uses.
package v5;

import kotlin.Result;

public final class m_2 {
    private m_2() {
    }

    /** isSuccess */
    public static boolean g(Object result) {
        return !(result instanceof Result.Failure);
    }

    /** isFailure */
    public static boolean f(Object result) {
        return result instanceof Result.Failure;
    }

    /** exceptionOrNull */
    public static Throwable d(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
