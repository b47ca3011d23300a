// Stand-in for Cloud Firestore's DocumentReference (see FirebaseFirestore): get() reads the
// document from the local JSON file; a file that can't be read or parsed fails the task.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class DocumentReference {
    private final String collection;
    private final String id;

    DocumentReference(String collection, String id) {
        this.collection = collection;
        this.id = id;
    }

    public Task<DocumentSnapshot> get() {
        String file = System.getProperty("firestore.file");
        if (file == null || !new File(file).exists()) {
            return Tasks.forResult(new DocumentSnapshot(null));
        }
        try {
            JSONObject root = new JSONObject(new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8));
            JSONObject documents = root.optJSONObject(collection);
            return Tasks.forResult(new DocumentSnapshot(documents == null ? null : documents.optJSONObject(id)));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
