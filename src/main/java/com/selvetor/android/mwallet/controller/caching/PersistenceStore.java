package com.selvetor.android.mwallet.controller.caching;

import com.selvetor.android.mwallet.smartwallet.R;

import com.selvetor.android.mwallet.controller.ApplicationContextException;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

/**
 * Keeps a list of stored keys in one index file whose path is baseDirectory itself. Each entry is
 * a separate file at baseDirectory + key, joined with no separator: base "cache" and key "a" give
 * the index "cache" and the entry "cachea".
 */
public final class PersistenceStore {

    //DICTIONERY FILENAME
    Vector<String> keys;
    /**
     * Written to the index after the key list. When the index file already exists, this value
     * comes from the file and the constructor's fileName is ignored.
     */
    private String lastKey;
    private String baseDirectory;

    /**
     * To load as file to dictionary
     *
     * @param baseDirectory Base Directory of file
     * @param fileName      File name
     */
    public PersistenceStore(String baseDirectory, String fileName) {
        // Must run before load, which takes the index path from baseDirectory.
        setBaseDirectory(baseDirectory);
        try {
            load(fileName);
        } catch (ApplicationContextException cntxApplicationContext) {
            throw (cntxApplicationContext);
        }
    }

    /**
     * To load as file to dictionary
     *
     * @param fileName File name
     */
    private void load(String fileName) {
        // adding a new category file
        ObjectInputStream objectInput;
        String categoryFileName = getBaseDirectory();
        try {
            // loading the categories file, if found
            if ((new File(categoryFileName).exists())) {
                objectInput = new ObjectInputStream(new FileInputStream(
                        categoryFileName));
                // The read order must match save(): the key vector first, then lastKey as UTF.
                keys = (Vector<String>) objectInput.readObject();
                lastKey = objectInput.readUTF();
                objectInput.close();
            } else {

                // setting up an empty categories file
                keys = new Vector<>();
                // A missing index is written at once, so construction fails if that path cannot be
                // written.
                lastKey = fileName;
                // persist this empty categories file to the local file system
                save();

            }
        } catch (Exception cntxException) {
            // additional information on the exception can be provided here
            ApplicationContextException cntxApplicationContextException = new ApplicationContextException(
                    65542,
                    "",
                    "loadPersistanceDictionary()",
                    MwalletBaseApplicationClass.getAppContext().getString(
                            R.string.cache_load_error), cntxException);
            // throw this exception
            throw (cntxApplicationContextException);
        }
    }

    public void save() {
        ObjectOutputStream objectOuput;
        // saving the categories file back to the drive
        String categoryFileName = getBaseDirectory();
        try {
            // false means overwrite, so each save replaces the whole index.
            objectOuput = new ObjectOutputStream(new FileOutputStream(
                    categoryFileName, false));
            objectOuput.writeObject(keys);
            // load() reads these two values back in this same order.
            objectOuput.writeUTF(lastKey);
            objectOuput.flush();
            objectOuput.close();
        } catch (Exception cntxException) {
            // additional information on the exception can be provided here
            ApplicationContextException cntxApplicationContextException = new ApplicationContextException(
                    65542,
                    "",
                    "save()",
                    MwalletBaseApplicationClass.getAppContext().getString(
                            R.string.cache_add_error), cntxException);
            // throw this exception
            throw (cntxApplicationContextException);
        }

    }

    /**
     * To put file to be saved after serialize it
     *
     * @param fileName   File name to be saved
     * @param dictionary Dictionary to be saved
     * @return true on done saving
     */
    public boolean put(String fileName, Object dictionary) {
        ObjectOutputStream objectOuput;
        try {
            // saving the categories file back to the drive
            objectOuput = new ObjectOutputStream(new FileOutputStream(
                    getBaseDirectory() + fileName, false));
            // The entry file is written before the key is recorded, so a failed write adds no key.
            objectOuput.writeObject(dictionary);
            objectOuput.flush();
            objectOuput.close();
            // Putting an existing key again only rewrites its entry file. The index is saved only
            // when the key is new.
            if (!(keys.contains(fileName))) {
                keys.add(fileName);
                save();
            }
            return (true);
        } catch (Exception e) {
            // additional information on the exception can be provided here
            throw new ApplicationContextException(
                    65542,
                    "",
                    "save()",
                    MwalletBaseApplicationClass.getAppContext().getString(
                            R.string.cache_add_error), e);
        }
    }

    /**
     * To get file from directory and return it after deserializing it
     *
     * @param fileName File name to be serialized
     * @return deserialized object, or null if the file does not exist
     */
    public Object get(String fileName) {
        Object recievedObject;
        ObjectInputStream objectsentfromserver;
        try {
            // reading the file from disk if it is found
            if (!(new File(getBaseDirectory() + fileName).exists())) {
                // A missing file gives null. A file that exists but cannot be read raises
                // ApplicationContextException.
                return (null);
            }
            // returning the file read
            objectsentfromserver = new ObjectInputStream(new FileInputStream(getBaseDirectory() + fileName));
            recievedObject = objectsentfromserver.readObject();
            objectsentfromserver.close();
            return (recievedObject);

        } catch (Exception e) {
            // additional information on the exception can be provided here
            ApplicationContextException cntxApplicationContextException = new ApplicationContextException(
                    65542,
                    "",
                    "get()" + fileName,
                    MwalletBaseApplicationClass.getAppContext().getString(
                            R.string.cache_load_error), e);
            // throw this exception
            throw (cntxApplicationContextException);
        }
    }

    /**
     * To remove file from directiory
     *
     * @param fileName File name to  be removed from file directory
     */
    public void remove(String fileName) {
        try {
            // The result of delete is not checked, so the key is dropped even if the file stays.
            new File(getBaseDirectory() + fileName).delete();
            // Vector.remove(Object) drops only the first matching key.
            keys.remove(fileName);
            save();
        } catch (ApplicationContextException cntxApplicationContextException) {
            // a failure to save the key list is ignored
        }
    }

    /**
     * Remove all files in the directory
     */
    public void clear() {
        // Walks from the end because each remove shrinks keys. A forward index would skip every
        // other entry.
        for (int i = this.keys.size() - 1; i >= 0; i--)
            this.remove(this.keys.elementAt(i));
    }

    /**
     * To get base directory
     *
     * @return base directory
     */
    private String getBaseDirectory() {
        return baseDirectory;
    }

    /**
     * To set base directory
     *
     * @param baseDirectory base directory to save to
     */
    public void setBaseDirectory(String baseDirectory) {
        this.baseDirectory = baseDirectory;
    }

    /**
     * To rename file and update the keys
     *
     * @param oldKey old file name
     * @param path   path of this file
     * @param newKey new file name
     */
    public void rename(String oldKey, String path, String newKey) {
        // The source is resolved under baseDirectory but the target under path, so the file can
        // leave the store's folder.
        String baseDir = this.getBaseDirectory();
        File target = new File(baseDir + oldKey);
        if (target.exists()) {
            File newTarget = new File(path + newKey);
            target.renameTo(newTarget);
            if (keys.contains(oldKey)) {
                this.keys.remove(oldKey);
            }
            // Keys change only in memory here; save() writes them to the index.
            this.keys.add(newKey);
        }
    }

    /**
     * To rename file after getting the old and new name of the file
     *
     * @param oldFileName old file to be renamed
     * @param newFileName new file renamed
     */

    public void renameFile(String oldFileName, String newFileName) {
        // Takes full paths and leaves keys untouched.
        File oldFile = new File(oldFileName);
        if (oldFile.exists()) {
            oldFile.renameTo(new File(newFileName));
        }
    }
    
}
