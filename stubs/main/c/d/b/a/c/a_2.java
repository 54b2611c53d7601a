// Stand-in for an ad-SDK internal (an object wrapper read from a binder), named by app/util2/StringHelper.
package c.d.b.a.c;

import android.os.IBinder;
import android.os.IInterface;

public interface a_2 extends IInterface {
    String DESCRIPTOR = "c.d.b.a.c.a_2";

    abstract class a_3 {
        /** Wraps a binder: null stays null; a local object of this type is returned as it is. */
        public static a_2 a(final IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof a_2) return (a_2) local;
            return new a_2() {
                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }
    }
}
