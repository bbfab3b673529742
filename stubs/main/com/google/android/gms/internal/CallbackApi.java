// Stand-in for the Play services API object bundled with the app whose request carries a callback.
package com.google.android.gms.internal;

public class CallbackApi {
}
