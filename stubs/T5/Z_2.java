// Stands in for kotlinx-coroutines' Dispatchers (not on the app's class path), under the obfuscated name the code uses.
package T5;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class Z_2 {
    private Z_2() {
    }

    /** Dispatchers.Main: without kotlinx, the empty context (a resumption runs on the caller's thread). */
    public static CoroutineContext c() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
