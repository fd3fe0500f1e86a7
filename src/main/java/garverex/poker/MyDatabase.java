/*
 * Gives the app a SQLite database that ships prebuilt as the asset named poker. When that file is
 * missing from the app's database directory, construction copies the asset there, then opens the
 * file read-only; open() later swaps in a writable connection from DbHelper. fetchCrediti reads
 * the crediti table, and updateCrediti and update2 to update11 each overwrite one column of a row
 * there. The nested Data class holds process-wide static copies of those values that the
 * activities share.
 */
package garverex.poker;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MyDatabase {

    /**
     * Serves both as the asset name read by copyDataBase and as the file name inside DB_PATH.
     */
    private static final String DB_NAME = "poker";
    /**
     * The directory where SQLiteOpenHelper creates DB_NAME for this package (the context's
     * database path), so the existence check, the copy and getReadableDatabase all point at the
     * same file.
     */
    private final String DB_PATH;
    private static final int DB_VERSION = 1;
    
    /**
     * The single handle every query and update uses. openDataBase sets it read-only during
     * construction, and open() replaces it with a writable one.
     */
    SQLiteDatabase mDb;
    Context mContext;
    DbHelper mDbHelper;
    /**
     * Static fields live for the whole process and are shared by every screen. Nothing here writes
     * them back, so a change lasts only if it is also sent to the database through the update
     * methods.
     */
    static class Data  {
 			  
		public static int crediti = 0;
		public static int punto = 0;
		/**
		 * Photo flags start null and stay null until Menu loads them; a gallery page shows its
		 * picture only when its flag is "X".
		 */
		public static String foto2 = null;
		public static String foto3 = null;
		public static String foto4 = null;
		public static String foto5 = null;
		public static String foto6 = null;
		public static String foto7 = null;
		public static String foto8 = null;
		public static String foto9 = null;
		public static String foto10 = null;
		public static String foto11 = null;
		public static int pony = 0;
		public static int bet = 1;
		
	}	
    
    /**
     * Copies the asset if the file is missing, then opens it read-only into mDb. Call open()
     * before any write; it closes that handle. A failed copy surfaces as an Error.
     */
    public MyDatabase(Context ctx) {
    	this.mContext = ctx;
        // If getDatabasePath returns <dir>/databases/poker, getParent gives <dir>/databases, and
        // the added slash makes DB_PATH + DB_NAME rebuild <dir>/databases/poker.
        DB_PATH = ctx.getDatabasePath(DB_NAME).getParent() + "/";
        mDbHelper = new DbHelper(ctx, DB_NAME, null, DB_VERSION);
        
        try {
        	mDbHelper.createDataBase();
       	} catch (IOException e) {
    		throw new Error("Unable to create database");
       	}
       	
       	try {
           	mDbHelper.openDataBase();
       	}
       		
        catch(SQLException sqle){
           	throw sqle;
       	}
    }
    
    /**
     * Closes the read-only handle from the constructor before taking the helper's writable
     * connection, so only one handle stays open.
     */
    public void open() {
        mDb.close();
        mDb = mDbHelper.getWritableDatabase();
    }
    public void close() {
        mDb.close();
    }
    /**
     * An inner class, not a static one, so it reads the outer DB_PATH and mContext and writes the
     * outer mDb used by the query and update methods.
     */
    class DbHelper extends SQLiteOpenHelper { 
    	public DbHelper(Context context, String name,
    			SQLiteDatabase.CursorFactory factory, int version) {
    		super(context, name, factory, version);
    	}
    	public void createDataBase() throws IOException {
    		
    		boolean dbExist=checkDataBase();
    		if (!dbExist) {
    			// This creates the databases directory and an empty file so FileOutputStream can
    			// open the path; the copy then overwrites it. onCreate is empty, so no tables are
    			// made here. The helper is closed first, or open() would get back this connection
    			// to the empty file and never see the copied tables.
    			this.getReadableDatabase();
    			this.close();
    			try {
    				this.copyDataBase();
    			} catch (IOException e) {
    				throw new Error("Error copying database");
    			}
    		}
    	}

    	/**
    	 * Any SQLiteException while opening, such as a missing file or one that is not a database,
    	 * counts as absent, and a fresh copy is then written over it. The probe handle is closed
    	 * at once, so only the boolean comes out.
    	 */
    	private boolean checkDataBase() {
    		SQLiteDatabase checkDB = null;
    		try {
    			String myPath=DB_PATH + DB_NAME;
    			checkDB=SQLiteDatabase.openDatabase(myPath, null,
    					SQLiteDatabase.OPEN_READONLY);
    		} catch(SQLiteException e) {
    			// database non esistente
    		}
    			if (checkDB != null) {
    				checkDB.close();
    			}
	 		return checkDB==null?false:true;
    	}
    	/**
    	 * Streams the asset in 1024-byte chunks until read reports the end with -1; a 2500-byte
    	 * asset is written as 1024, 1024 and 452 bytes, to the same path the probe and
    	 * openDataBase use.
    	 */
    	private void copyDataBase() throws IOException {
    		InputStream myInput=mContext.getAssets().open(DB_NAME);
    		String outFileName=DB_PATH + DB_NAME;
    		OutputStream myOutput=new FileOutputStream(outFileName);
    		byte[] buffer=new byte[1024];
    		int length;
    		while ((length=myInput.read(buffer))>0){
    			myOutput.write(buffer, 0, length);
    		}
    		myOutput.flush();
    		myOutput.close();
    		myInput.close();
    	}
    	/**
    	 * Read-only, so writes must wait until open() replaces this handle.
    	 */
    	public void openDataBase() throws SQLException {
    		String myPath=DB_PATH + DB_NAME;
    		mDb=SQLiteDatabase.openDatabase(myPath, null,
    		SQLiteDatabase.OPEN_READONLY);
    	}
    	/**
    	 * Also shuts the outer mDb. During first-time setup mDb is still null, so only the
    	 * helper's own connection closes.
    	 */
    	public synchronized void close() {
    		if (mDb != null) {
    			mDb.close();
    		}
    		super.close();
    	}

    	 /**
    	  * Left empty because the tables come from the copied asset.
    	  */
    	 @Override
    	 public void onCreate(SQLiteDatabase db) {
    	 }

    	 
    	 /**
    	  * Runs when the stored schema version is below DB_VERSION. It empties six tables with
    	  * delete, keeps their structure and changes no schema.
    	  */
    	 @Override
         public void onUpgrade(SQLiteDatabase db, int oldVersion,
            int newVersion) {

    		 db.execSQL("delete from team");
    		 db.execSQL("delete from player");
    		 db.execSQL("delete from league");
    		 db.execSQL("delete from rosa");
    		 db.execSQL("delete from tattiche");
    		 db.execSQL("delete from seriea");
         }
     }    
   
 
    /**
     * Returns the rows of table crediti whose rec matches, with the eleven columns in args order;
     * rec 1 is bound as the argument "1". The caller owns the cursor and must close it, as Menu
     * does.
     */
    public Cursor fetchCrediti(int rec) {
    	String[] args = {"crediti", "foto2", "foto3", "foto4", "foto5", "foto6",
		    	"foto7", "foto8", "foto9", "foto10", "foto11"};
	    Cursor mCursor = mDb.query("crediti", args, "rec=?", new String[] {String.valueOf(rec)}, null, null, null, null);
	    
	  return mCursor;
    }
    
    /**
     * Sets only the crediti column of row rec and always returns null. It needs the writable
     * handle from open(); on the constructor's read-only handle the update fails.
     */
    public Cursor updateCrediti(int rec, int crediti) {
    	ContentValues initialValues = new ContentValues();
    	initialValues.put("crediti", crediti);
    	mDb.update("crediti", initialValues, "rec=?",  new String[] {String.valueOf(rec)});
    	return null;
    }
    /**
     * update2 through update11 share this shape, each writing one foto column of row rec. For
     * example, update5(1, "X") sets foto5 of row 1, and Gallery5 shows that picture once Menu
     * reloads the value into Data.
     */
    public Cursor update2(int rec, String foto) {
    	ContentValues initialValues = new ContentValues();
    	initialValues.put("foto2", foto);
    	mDb.update("crediti", initialValues, "rec=?",  new String[] {String.valueOf(rec)});
    	return null;
    }
    public Cursor update3(int rec, String foto) {
    	ContentValues initialValues = new ContentValues();
    	initialValues.put("foto3", foto);
    	mDb.update("crediti", initialValues, "rec=?",  new String[] {String.valueOf(rec)});
    	return null;
    }
    public Cursor update4(int rec, String foto) {
    	ContentValues initialValues = new ContentValues();
    	initialValues.put("foto4", foto);
    	mDb.update("crediti", initialValues, "rec=?",  new String[] {String.valueOf(rec)});
    	return null;
    }
    public Cursor update5(int rec, String foto) {
    	ContentValues initialValues = new ContentValues();
    	initialValues.put("foto5", foto);
    	mDb.update("crediti", initialValues, "rec=?",  new String[] {String.valueOf(rec)});
    	return null;
    }
    public Cursor update6(int rec, String foto) {
    	ContentValues initialValues = new ContentValues();
    	initialValues.put("foto6", foto);
    	mDb.update("crediti", initialValues, "rec=?",  new String[] {String.valueOf(rec)});
    	return null;
    }
    public Cursor update7(int rec, String foto) {
    	ContentValues initialValues = new ContentValues();
    	initialValues.put("foto7", foto);
    	mDb.update("crediti", initialValues, "rec=?",  new String[] {String.valueOf(rec)});
    	return null;
    }
       public Cursor update8(int rec, String foto) {
    	ContentValues initialValues = new ContentValues();
    	initialValues.put("foto8", foto);
    	mDb.update("crediti", initialValues, "rec=?",  new String[] {String.valueOf(rec)});
    	return null;
	}

	public Cursor update9(int rec, String foto) {
    	ContentValues initialValues = new ContentValues();
    	initialValues.put("foto9", foto);
    	mDb.update("crediti", initialValues, "rec=?",  new String[] {String.valueOf(rec)});
    	return null;
	}

	public Cursor update10(int rec, String foto) {
    	ContentValues initialValues = new ContentValues();
    	initialValues.put("foto10", foto);
    	mDb.update("crediti", initialValues, "rec=?",  new String[] {String.valueOf(rec)});
    	return null;
	}
	public Cursor update11(int rec, String foto) {
    	ContentValues initialValues = new ContentValues();
    	initialValues.put("foto11", foto);
    	mDb.update("crediti", initialValues, "rec=?",  new String[] {String.valueOf(rec)});
    	return null;
	}
   
}
