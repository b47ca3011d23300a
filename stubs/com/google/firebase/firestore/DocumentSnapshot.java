// Stand-in for Cloud Firestore's DocumentSnapshot (see FirebaseFirestore).
package com.google.firebase.firestore;

import org.json.JSONObject;

public class DocumentSnapshot {
    private final JSONObject data;

    DocumentSnapshot(JSONObject data) {
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    /**
     * A field holding JSON null gives JSONObject.NULL here, where Firestore gives null.
     */
    public Object get(String field) {
        return data == null ? null : data.opt(field);
    }
}
