/*
 * Pairs a soft-key label with the Action run for it. It also offers a static helper that reads
 * saved bytes from the device record store.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;

public class RecordHolder {
    public String name;
    public Action callback;

    public RecordHolder(String label, Action action) {
        name = label;
        callback = action;
    }

    public RecordHolder() {

    }

    public static byte[] readRecordBytes(String storeName) {
        byte[] bytes = null;

        try {
            // Passing true creates the store if it is absent, so a first run gives an empty store
            // and a null result rather than an error.
            RecordStore store = RecordStore.openRecordStore(storeName, true);
            int count = store.getNumRecords();
            if (count > 0) {
                // Only record ID 1 is read, and any later records are ignored.
                bytes = store.getRecord(1);
            }
            store.closeRecordStore();
        } catch (RecordStoreFullException loadError) {
            loadError.printStackTrace();
        } catch (RecordStoreNotFoundException loadError) {
            loadError.printStackTrace();
        } catch (RecordStoreException loadError) {
            loadError.printStackTrace();
        }

        return bytes;
    }
}
