package ads.internal.client;

// Only a signature type: no caller uses its members.
public interface OnCustomEventListener {
}
