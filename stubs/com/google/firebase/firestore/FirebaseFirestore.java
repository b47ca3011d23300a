// Stand-in for Cloud Firestore (com.google.firebase.firestore), which no registry serves.
// It serves documents from a local JSON file named by the system property "firestore.file":
// {"collection": {"document": {"field": value}}}. Without the file a document does not exist.
package com.google.firebase.firestore;

public class FirebaseFirestore {
    private static final FirebaseFirestore instance = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        return instance;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(path);
    }
}
