// Stand-in for the Facebook SDK's CallbackManager. The stand-in login answers without a login
// screen, so no activity result is ever waiting for it.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    // Always false, while the Facebook SDK's manager passes the result to the
                    // callback registered for that request code.
                    return false;
                }
            };
        }
    }
}
