/*
 * Opens a Snowflake JDBC connection and loads RSA private keys from PEM text for key-pair
 * authentication, recording the outcome of each step in an error-status holder. Each
 * TransferDataSnowflake creates one SnFlConn, which owns the connection, the Properties used to
 * open it and its own ErrHndlg. InitConnection_Standard fills this state only after DriverManager
 * returns a connection, and it clears the state when a connect or setup step fails. Key loading
 * runs get_PrivateKey, then loadPrivateKeyFromPem, then either a PKCS#8 path (the JDK provider
 * first, then a manual PBES2 parser) or a PKCS#1 parser. These parsers share small DER helpers
 * that advance a one-element cursor array. Failures are logged through
 * doSimplFileLogMsgIfLogActive and stored as negative codes, while 0 and positive codes mark
 * progress or success.
 */
package com.fenrelia;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Base64;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.EncryptedPrivateKeyInfo;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Both helper objects are created once per instance at construction. Because ErrHndlg and SnFlConn
 * are non-static inner classes, each of their objects belongs to one outer instance.
 */
public class TransferDataSnowflake {

    // control activation fields
    private int numberOfDataTypeReconitionErrors;
    // logfile control
    private int SimplFileLogDoTransfDatSnflk;
    private String SimplFileLogPathFile;
    private File SimplFileLogFile;
    private String SimplFileLogFilDelim;
    private String SimplFileLogMarker;
    private int SimplFileLogLogModus;
    private int doOnlyDebugLogOutput;
    // error handling (hardcoded)
    private ErrHndlg errFctNamCodeMsg = new ErrHndlg();
    // Snowflake connection holder
    private SnFlConn snFlPropConn = new SnFlConn();
    // databases and schema names
    private int theGetDatabasesAndSchemaNamesWasDone;
    private int numberOfDatabases;
    private int numberOfSchemaNamesForDBSchematas;
    private String[] theDatabases;
    private String[] theDatabasesForSchemaNames;
    private String[] theSchemaNamesForSchemaNames;
    // table names per database / schema
    private int theGetTableNamesDBsSchemataWasDone;
    private int numberOfTablesSchemaNamsDatabases;
    private String[] theTableNamesForTableNames;
    private String[] theSchemaNamesForTableNames;
    private String[] theDBNamesForTableNames;
    private String[] theRowCountsForTableNames;
    private String[] theBytesForTableNames;
    private int quitCurrentMethodImmediately;
    static final int SnowflkLibraryVersion = 1004;

    // inner class as object holder have the current execution set / status of the class-object
    public class ErrHndlg {
    	/**
    	 * Holds the last reported function name, numeric status code and message. In SnFlConn,
    	 * codes below zero mean an error, 0 means finished successfully and positive values mark
    	 * an intermediate step.
    	 */
    	private String errFctNam;
        private int errCode;
        private String errMsg;

        /**
         * Starts at code -1 with empty strings, so a holder that nothing has written to reads as
         * an error state, not as success.
         */
        public ErrHndlg() {
        	try {
        		errFctNam = "";
                errCode = -1;
                errMsg = "";
        	} catch (Throwable t) {
                t.printStackTrace();
                System.out.println(t);
            }
        }

        /**
         * Overwrites all three values together. SnFlConn calls this at every step, so only the
         * most recent step is kept and earlier messages are lost.
         */
        public void setErrFctNamCodeMsg(String erFctNam, int erCd, String erMg) {
        	try {
        		errFctNam = erFctNam;
                errCode   = erCd;
                errMsg    = erMg;
        	} catch (Throwable t) {
                t.printStackTrace();
                System.out.println(t);
            }
        }
        public void setErrFctNam(String erFctNam) {
        	try {
        		errFctNam = erFctNam;
        	} catch (Throwable t) {
                t.printStackTrace();
                System.out.println(t);
            }
        }
        public String getErrFctNam() {
            return errFctNam;
        }
        public void setErrCode(int erCd) { 
        	try {
        	    errCode = erCd;
        	} catch (Throwable t) {
                t.printStackTrace();
                System.out.println(t);
            }
        }
        public int getErrCode() {
            return errCode;
        }
        public void setErrMsg(String erMg) {
            errMsg = erMg;
        }
        public String getErrMsg() {
            return errMsg;
        }
        /**
         * Copies another holder's name, code and message through the setters. The two holders stay
         * separate objects afterwards.
         */
        private void setErrHndlgObjByObj(ErrHndlg errHndlgObj) {
        	// quick set errHndlgObj by obj copy by using clas methods
        	try {
        		setErrFctNam(errHndlgObj.getErrFctNam());
        		setErrCode(errHndlgObj.getErrCode());
        		setErrMsg(errHndlgObj.getErrMsg());
        	} catch (Throwable t) {
                t.printStackTrace();
                System.out.println(t);
            }
        }
    }

    // object holder for Snowflake connection data
    public class SnFlConn {
		/**
		 * These are filled only by a successful InitConnection_Standard, are set back to empty
		 * strings on a failed connect or setup step, and are read by the two info-string getters.
		 */
		private String User       = "";
		private String Password   = "";
		private String Account    = "";
		private String Warehouse  = "";
		private String Database   = "";
		private String Schema     = "";
		private String Role       = "";
		private String jdbcURL    = "";
		/**
		 * Only reported by getStringParametersInfoString_KeyPair; get_PrivateKey receives its path
		 * as a parameter of the same name and does not read this field.
		 */
		private String privateKeyFilePathName = "";

		/**
		 * Status of the most recent SnFlConn operation, kept apart from the outer class's
		 * errFctNamCodeMsg.
		 */
		private ErrHndlg SFC_ErrHndlg;

		/**
		 * After a successful connect this holds the exact Properties given to DriverManager,
		 * including the password entry, and the getter returns that same object.
		 */
		private Properties Properties_Standard = new Properties();
		private Properties Properties_KeyPair  = new Properties();
		private Connection Connection          = null;

		/**
		 * Object identifiers compared with those read from the DER structure in
		 * loadPkcs8EncryptedPBES2 to choose the key derivation, the pseudo-random function and the
		 * cipher.
		 */
		private static final String OID_PBES2 = "1.2.840.113549.1.5.13";
		private static final String OID_PBKDF2 = "1.2.840.113549.1.5.12";
		private static final String OID_HMAC_SHA1 = "1.2.840.113549.2.7";
		private static final String OID_HMAC_SHA256 = "1.2.840.113549.2.9";
		private static final String OID_HMAC_SHA512 = "1.2.840.113549.2.11";
		private static final String OID_AES128_CBC = "2.16.840.1.101.3.4.1.2";
		private static final String OID_AES192_CBC = "2.16.840.1.101.3.4.1.22";
		private static final String OID_AES256_CBC = "2.16.840.1.101.3.4.1.42";
		private static final String OID_DES_EDE3_CBC = "1.2.840.113549.3.7";
		    
		// constructor for an object holding a Snowflake Connection and its error status
		public SnFlConn() {
			// Each connection holder gets its own status object, which starts at code -1.
			SFC_ErrHndlg = new ErrHndlg();
		}

		// get with const. gen. string with standard parameters info (no paasword)
  		public String getStringParametersInfoString_Standard() {    
  			// Builds a printable summary from the stored fields, with the password replaced by a
  			// fixed marker. Before any successful connect every value is an empty string; null is
  			// returned only if building the text throws.
  			String retString = "";
  		    try {
  		    	retString = retString
                            + "user=" + User
                            + ", Password=[no-PW-shown]"
                            + ", Account=" + Account
                            + ", Warehouse=" + Warehouse
                            + ", Database=" + Database
                            + ", Schema=" + Schema
                            + ", Role=" + Role
                            + ", JDBC-URL=" + jdbcURL;
  		    } catch (Throwable t) {
  		    	retString = null;
                t.printStackTrace();
                System.out.println(t);
            }
  		    return retString;
  		}
  		// get with const. gen. string with key-pair parameters info (key file path, no password)
    	public String getStringParametersInfoString_KeyPair() {    
            // Key-pair variant of the summary: it shows the key file path where the standard one
            // shows the password marker.
            String retString = "";
            try {
                retString = retString
                        + "user=" + User
                        + ", Account=" + Account
                        + ", KeyFilePathName=" + privateKeyFilePathName
                        + ", Warehouse=" + Warehouse
                        + ", Database=" + Database
                        + ", Schema=" + Schema
                        + ", Role=" + Role
                        + ", JDBC-URL=" + jdbcURL;
            } catch (Throwable t) {
		    	retString = null;
                t.printStackTrace();
                System.out.println(t);
            }
            return retString;
        }
		// get Routinen
		public Properties getProperties_Standard() {
			// get current Properties object
			return Properties_Standard;
		}
		// set routine
		private void setProperties_Standard(Properties props) {
			try {
				Properties_Standard = props;
			} catch (Throwable t) {
                t.printStackTrace();
                System.out.println(t);
            }
		}
		// get routine
		public Properties getProperties_KeyPair() {
			// get current Properties object
			return Properties_KeyPair;
		}
		// set routine
		private void setProperties_KeyPair(Properties props) {
			try {
				Properties_KeyPair = props;
			} catch (Throwable t) {
                t.printStackTrace();
                System.out.println(t);
            }
		}
		/**
		 * Null until InitConnection_Standard succeeds, and set back to null when a connect or
		 * setup step fails.
		 */
		public Connection getConnection() {
	    	// get current Connection object
			return Connection;
		}
		private void setConnection(Connection conn) {
			try {
				Connection = conn;
			} catch (Throwable t) {
                t.printStackTrace();
                System.out.println(t);
            }
		}
		public ErrHndlg getErrObjFromSnFlConn() {
			// get with const[ructor] generated object of class ErrHndlg; gives the current internal error status mainly in case of occured error
			return SFC_ErrHndlg;
		}
		/**
		 * Connects with user and password. It records START as -1, builds the Properties, calls
		 * DriverManager and records 1 with the connection text. It then copies the parameters into
		 * the fields, stores the Properties and the Connection, turns auto-commit off and records
		 * 0 "Connected". A connect or auto-commit failure records -20 together with the masked
		 * parameters and logs it.
		 */
		public boolean InitConnection_Standard(String userName, String password, String account, String warehouse, String database, String schema, String role, String jdbc_URL, int doInfoPrints) {
	        /* note: use standard setup of the connection -> no 'keypair' (password only) */
	        /* returns 'false' if failed or 'true' if succeeded */
	 		boolean bRetVal = false;
	 		String fctNam = "InitConnection_Standard";
	 		try {
		 		// The function name is set first so every later status, including the Throwable
		 		// catch, is attributed to this method.
		 		SFC_ErrHndlg.setErrFctNamCodeMsg(fctNam, -1, "START");

		 		// handle string to print out NO PW
		 		String tmpAllStrgParams;
		 		if (doInfoPrints > 0) {
		 			tmpAllStrgParams =
		 					"user=" + userName +
		 					", Password=[no-PW-shown]" +
		 					", Account=" + account +
		 					", Warehouse=" + warehouse +
		 					", Database=" + database +
		 					", Schema=" + schema +
		 					", Role=" + role +
		 					", JDBC-URL=" + jdbc_URL;
		 		} else {
		 			tmpAllStrgParams =
	 					"user=" + userName +
	 					", Password=[no-PW-shown]" +
	 					", Account=" + account +
	 					", Warehouse=" + warehouse +
	 					", Database=" + database +
	 					", Schema=" + schema +
	 					", Role=" + role +
	 					", JDBC-URL=" + jdbc_URL;

		 		}
		 	    // SnowFlake connection preps
		 		Properties tmpProps = new Properties();
		         
		 		Connection tmpConn = null;
	             
		 		// Properties extends Hashtable, so a null argument makes put throw
		 		// NullPointerException. That lands in the outer Throwable catch with code -1, and
		 		// the clearing step below is skipped.
		 		tmpProps.put("user", userName);
		 		tmpProps.put("password", password);
		 		tmpProps.put("account", account);
		 		tmpProps.put("warehouse", warehouse);
		 		tmpProps.put("db", database);
		 		tmpProps.put("schema", schema);
		 		tmpProps.put("role", role);
		 		// jdbc driver tracing level
		 		tmpProps.put("tracing", "WARNING");
		 		tmpProps.put("disablePlatformDetection", true);

		         
		 		if (doInfoPrints > 0) {
		 			System.out.println("___InitConnection_Standard --> Properties 'isEmpty' = " + tmpProps.isEmpty());
		 		}

		         
		 	    // check if non-empty 'Properties' obj; if 'empty' then error
		 		if (tmpProps.isEmpty() == false) {
		 	    	try {
		 	            // Connect to Snowflake
		 	    		tmpConn = DriverManager.getConnection(jdbc_URL, tmpProps);
		 	    		// Code 1 means the driver handed back a connection but setup is not
		 	    		// finished yet; if a later step throws, the catch replaces it with -20.
		 	    		SFC_ErrHndlg.setErrFctNamCodeMsg(fctNam, 1, "Do 'getConnection'" + "\t" + tmpConn.toString());  // SUCCESS use positive 'errCode'
		 	    		if (doInfoPrints > 0) {
		 	    			System.out.println("___connection --> tmpConn = " + tmpConn.toString());
		 	    		}
		 	    		// SUCCESS
		 	    		// set global Class-Object params / receivers for the obj
		 				User       = userName;
		 				Password   = password;
		 				Account    = account;
		 				Warehouse  = warehouse;
		 				Database   = database;
		 				Schema     = schema;
		 				Role       = role;
		 				jdbcURL    = jdbc_URL;
		 				// set Class-Object param / receivers for the Properties and Connection obj
		 				setProperties_Standard(tmpProps);
		 				setConnection(tmpConn);
		 				// disable auto commit on the JDBC connection
		 				tmpConn.setAutoCommit(false);

		 	    		// declare SUCCESS
		 				bRetVal = true;
						SFC_ErrHndlg.setErrFctNamCodeMsg(fctNam, 0, "Connected");  // end SUCCESS use code '0'
		 	    	} catch (Exception ex) {
					    // build the 'infStrg' string
					    String infStrg = "ERROR\tconnection (standard) FAILED" + "\t" + ex.toString() + "\t" +
					    					"Method-Params" + "\t" + tmpAllStrgParams;
					    // set errFctNamCodeMsg and do 'doSimplFileLogMsgIfLogActive'
					    SFC_ErrHndlg.setErrFctNamCodeMsg(fctNam, -20, infStrg);
					    doSimplFileLogMsgIfLogActive(fctNam, infStrg);
					    bRetVal = false;
					}
				} else {
		         	// wrong parantereization in call (tmpProps empty)  -> log an ERROR
					String infStrg = "ERROR\tclass 'SnFlConn' 'Properties' is 'Empty'" + "\t" + "Method-Params" + "\t" + "[" + tmpAllStrgParams + "]";
					SFC_ErrHndlg.setErrFctNamCodeMsg(fctNam, -10, infStrg);
					doSimplFileLogMsgIfLogActive(fctNam, "'-10'", infStrg);
					bRetVal = false;
				}

				// handle bRetVal
				if (bRetVal == false) {
					// "clear" 'object params' that should not be kept in case of error
					User = "";
					Password = "";
					Account = "";
					Warehouse = "";
					Database = "";
					Schema = "";
					Role = "";

					Properties_Standard = new Properties();
					setConnection(null);
				}
	 		} catch (Throwable t) {
	 			bRetVal = false;
	 			t.printStackTrace();
                System.out.println(t);
                // Reached for failures outside the connect block, such as a null argument; state
                // is not cleared on this path.
                SFC_ErrHndlg.setErrFctNamCodeMsg(fctNam, -1, "ERROR [Throwable] - " + t.getMessage());  // NON-SQL CODE uses a -1 (error)
            }
			return bRetVal;

		}
	 	/**
	 	 * Reads a PEM file and returns the decrypted private key, or null. iErrCode is moved
	 	 * forward before each step so a caught exception reports where it happened: -180 while
	 	 * reading the file, -170 after the encryption check, -120 while decrypting. Example: a
	 	 * missing path makes Files.readAllBytes throw NoSuchFileException, an IOException, so the
	 	 * error object gets -180.
	 	 */
	 	private PrivateKey get_PrivateKey(String privateKeyFilePathName, String privateKeyPassphrase, int doInfoPrints) {
	        /* returns 'privateKey' object */
  			PrivateKey privateKey = null;

  			String fctNamStrg = "get_PrivateKey";
  			int iErrCode = -200;
  			try {

		    	try {
  	                iErrCode = -180;
		    		String pem = new String(Files.readAllBytes(Paths.get(privateKeyFilePathName)), StandardCharsets.US_ASCII);

  	                iErrCode = -170;
		    		// Detection relies on the header text alone. Any other form, including "BEGIN
		    		// PRIVATE KEY" and "BEGIN RSA PRIVATE KEY", goes to the refusal branch with
		    		// -100.
		    		boolean isEncrypted = pem.contains("BEGIN ENCRYPTED PRIVATE KEY");

		    		if (doInfoPrints > 0) {
		    			System.out.println(isEncrypted ? "INFO: private key is encrypted" : "INFO: private key is not encrypted");
		    		}
					// Records -170 for both outcomes. When loading then succeeds, the local code
					// becomes 0 but the error object still holds this entry.
					SFC_ErrHndlg.setErrFctNamCodeMsg(fctNamStrg, iErrCode, (isEncrypted ? "private key is encrypted" : "private key is not encrypted"));
	
  	                iErrCode = -120;
		    		if (isEncrypted) {
			    		// load and use enncrypted private Key
		    			privateKey = loadPrivateKeyFromPem(pem, privateKeyPassphrase);
	
		  	            iErrCode = -110;
		    			if (privateKey != null) { iErrCode = 0; } // SUCCESS to load the private key
		    		} else {
	  	                iErrCode = -100;
						SFC_ErrHndlg.setErrFctNamCodeMsg(fctNamStrg, iErrCode, "NO not encrypted private keys allowed for security reasons - use encrypted private key instead");
						privateKey = null;
		    		}
		    	} catch (FileNotFoundException ex) {
					String infStrg = "ERROR [FileNotFoundException]\tcreation of 'privateKey' object (key-pair) FAILED" + "\t" + ex.toString();
					SFC_ErrHndlg.setErrFctNamCodeMsg(fctNamStrg, iErrCode, infStrg);
					System.out.println(infStrg);
					doSimplFileLogMsgIfLogActive(fctNamStrg, "'" + iErrCode + "'", infStrg);
					privateKey = null;
  	        	} catch (IOException ex) {
					String infStrg = "ERROR [IOException]\tcreation of 'privateKey' object (key-pair) FAILED" + "\t" + ex.toString();
					SFC_ErrHndlg.setErrFctNamCodeMsg(fctNamStrg, iErrCode, infStrg);
					System.out.println(infStrg);
					doSimplFileLogMsgIfLogActive(fctNamStrg, "'" + iErrCode + "'", infStrg);
					privateKey = null;
  	        	} catch (Exception ex) {
					String infStrg = "ERROR [Exception]\tcreation of 'privateKey' object (key-pair) FAILED" + "\t" + ex.toString();
					SFC_ErrHndlg.setErrFctNamCodeMsg(fctNamStrg, iErrCode, infStrg);
					System.out.println(infStrg);
					doSimplFileLogMsgIfLogActive(fctNamStrg, "'" + iErrCode + "'", infStrg);
					privateKey = null;
  	        	}
  	        } catch (Throwable t) {
                t.printStackTrace();
                System.out.println(t);
                SFC_ErrHndlg.setErrFctNamCodeMsg(fctNamStrg, -1, "ERROR [Throwable] - " + t.getMessage());  // NON-SQL CODE uses a -1 (error)
            }
			return privateKey;
	 	}
	    // Loads an RSA private key from PKCS#1 (unencrypted) or PKCS#8 (encrypted or not) PEM.
	    PrivateKey loadPrivateKeyFromPem(String pem, String passphrase) throws Exception {
	        if (pem.contains("BEGIN ENCRYPTED PRIVATE KEY")) {
	            char[] pass = passphrase == null ? new char[0] : passphrase.toCharArray();
	            return loadPkcs8Encrypted(pem, pass);
	        } else if (pem.contains("BEGIN PRIVATE KEY")) {
	            byte[] der = pemBody(pem, "PRIVATE KEY");
	            return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
	        } else if (pem.contains("BEGIN RSA PRIVATE KEY")) {
	            // PKCS#1: unencrypted only; the legacy DEK-Info ("Proc-Type"/"DEK-Info") form is rejected
	            if (pem.contains("Proc-Type") && pem.contains("ENCRYPTED")) {
	                throw new UnsupportedOperationException(
	                    "Encrypted PKCS#1 keys ('BEGIN RSA PRIVATE KEY' with a DEK-Info header) are not "
	                    + "supported without an external library. Convert the key to PKCS#8 once with: "
	                    + " openssl pkcs8 -topk8 -in old.pem -out new.pem");
	            }
	            byte[] der = pemBody(pem, "RSA PRIVATE KEY");
	            return rsaFromPkcs1(der);
	        } else {
	            throw new IllegalArgumentException("Unrecognized private key PEM format (no known BEGIN header)");
	        }
	    }
	    // Loads a PKCS#8 encrypted key. Strategy: try the JDK provider first; if that path
	    // fails, fall back to the manual PBES2 parser.
	    private PrivateKey loadPkcs8Encrypted(String pem, char[] pass) throws Exception {
	        byte[] der = pemBody(pem, "ENCRYPTED PRIVATE KEY");

	        try {
	            // JDK path: let the provider resolve the algorithm named in the key info
	            EncryptedPrivateKeyInfo epki = new EncryptedPrivateKeyInfo(der);
	            SecretKeyFactory skf = SecretKeyFactory.getInstance(epki.getAlgName());
	            SecretKey pbeKey = skf.generateSecret(new PBEKeySpec(pass));
	            Cipher cipher = Cipher.getInstance(epki.getAlgName());
	            cipher.init(Cipher.DECRYPT_MODE, pbeKey, epki.getAlgParameters());
	            PKCS8EncodedKeySpec keySpec = epki.getKeySpec(cipher);
	            return KeyFactory.getInstance("RSA").generatePrivate(keySpec);
	        } catch (Exception jdkNativeFailed) {
	            // fallback: full PBES2 parse (PBKDF2 + AES/DESede-CBC, PKCS#5 padding).
	            return loadPkcs8EncryptedPBES2(der, pass);
	        }
	    }
	    // ---------------------------------------------------------------------------------------
	    // Fallback decryption: full PKCS#8 EncryptedPrivateKeyInfo (PBES2) manual parse.
	    //   EncryptedPrivateKeyInfo ::= SEQUENCE {
	    //     encryptionAlgorithm  AlgorithmIdentifier,   -- SEQUENCE { OID pbes2, SEQUENCE {...} }
	    //     encryptedData        OCTET STRING
	    //   }
	    // ---------------------------------------------------------------------------------------

	    private PrivateKey loadPkcs8EncryptedPBES2(byte[] der, char[] pass) throws Exception {
	    	// Walks the DER in the fixed PBES2 order and checks each tag and OID; any mismatch
	    	// throws at once. It then derives the key with PBKDF2 and decrypts with CBC and PKCS#5
	    	// padding.
	    	String fctNam = "loadPkcs8EncryptedPBES2";

	        // A one-element array lets every helper advance one shared read offset.
	        int[] p = {0};

	        // outer SEQUENCE of EncryptedPrivateKeyInfo
	        expectTag(der, p, 0x30); readLen(der, p);

	        // algorithmIdentifier SEQUENCE { OID pbes2, params }
	        expectTag(der, p, 0x30);
	        int aiLen = readLen(der, p);
	        // End offset of the whole AlgorithmIdentifier. It is used later to jump straight to
	        // encryptedData without parsing any trailing scheme bytes.
	        int aiEnd = p[0] + aiLen;

	        String algOid = readOid(der, p);
	        if (!OID_PBES2.equals(algOid)) {
	            throw new GeneralSecurityException("Encrypted key is not PBES2 (OID " + algOid + ")");
	        }

	        // PBES2-params SEQUENCE { keyDerivationFunc, encryptionScheme }
	        expectTag(der, p, 0x30); readLen(der, p);

	        // kdf SEQUENCE { OID pbkdf2, PBKDF2-params SEQUENCE }
	        expectTag(der, p, 0x30); readLen(der, p);
	        String kdfOid = readOid(der, p);
	        if (!OID_PBKDF2.equals(kdfOid)) {
	            throw new GeneralSecurityException("Key derivation function is not PBKDF2 (OID " + kdfOid + ")");
	        }
	        expectTag(der, p, 0x30);
	        int kdfLen = readLen(der, p);
	        // Marks where the PBKDF2 parameters end; the loop below reads optional fields only up
	        // to this offset.
	        int kdfEnd = p[0] + kdfLen;

	        // PBKDF2-params: salt OCTET STRING, iterationCount INTEGER, keyLength OPTIONAL, prf OPTIONAL
	        byte[] salt = readOctetString(der, p);
	        int iter = readInt(der, p).intValue();

	        int keyLenBytes = -1;
	        String prf = OID_HMAC_SHA1; // default when prf omitted
	        // Optional fields are told apart by tag: INTEGER (0x02) is keyLength and SEQUENCE
	        // (0x30) is the prf. Any other tag ends the loop, leaving the defaults in place.
	        while (p[0] < kdfEnd) {
	            int tag = der[p[0]] & 0xFF;
	            if (tag == 0x02) {            // keyLength (length in DERIVED-key bytes)
	                keyLenBytes = readInt(der, p).intValue();
	            } else if (tag == 0x30) {     // prf AlgorithmIdentifier SEQUENCE
	                expectTag(der, p, 0x30); readLen(der, p);
	                prf = readOid(der, p);
	                // skip optional parameters (NULL)
	                if (p[0] < kdfEnd && (der[p[0]] & 0xFF) == 0x05) { p[0] += 2; }
	            } else {
	                break;
	            }
	        }

	        // encryption scheme SEQUENCE { OID, IV }
	        expectTag(der, p, 0x30); readLen(der, p);
	        String encOid = readOid(der, p);
	        // The encryption scheme's only parameter is read as an OCTET STRING and used as the
	        // CBC initialisation vector.
	        byte[] iv = readOctetString(der, p);
	        
	        // Log text shared by all scheme branches; it carries the KDF OID, and each branch adds
	        // the key algorithm and cipher transformation in front.
	        String infStrg = "PBES2 parameters" + "\t" + "kdfOid" + "\t" + kdfOid + "\t" ;

	        // skip to encryptedData (OCTET STRING inside the outer EncryptedPrivateKeyInfo)
	        p[0] = aiEnd;
	        byte[] encData = readOctetString(der, p);

	        // map the encryption OID to a cipher transformation + key length
	        int defaultKeyLenBytes;
	        String cipherTransformation;
	        String keyAlgorithm;
	        // Each supported OID sets a default key length, a transformation and a key algorithm,
	        // and logs a marker (10, 20, 30 or 40) showing which scheme was chosen.
	        if (OID_AES128_CBC.equals(encOid)) {
	            defaultKeyLenBytes = 16; cipherTransformation = "AES/CBC/PKCS5Padding"; keyAlgorithm = "AES";
	            doSimplFileLogMsgIfLogActive(fctNam, "'" + "10" + "'", keyAlgorithm + "\t" + cipherTransformation + "\t" + infStrg);  // for AES128_CBC
	        } else if (OID_AES192_CBC.equals(encOid)) {
	            defaultKeyLenBytes = 24; cipherTransformation = "AES/CBC/PKCS5Padding"; keyAlgorithm = "AES";
	            doSimplFileLogMsgIfLogActive(fctNam, "'" + "20" + "'", keyAlgorithm + "\t" + cipherTransformation + "\t" + infStrg);  // for AES192_CBC
	        } else if (OID_AES256_CBC.equals(encOid)) {
	            defaultKeyLenBytes = 32; cipherTransformation = "AES/CBC/PKCS5Padding"; keyAlgorithm = "AES";
	            doSimplFileLogMsgIfLogActive(fctNam, "'" + "30" + "'", keyAlgorithm + "\t" + cipherTransformation + "\t" + infStrg);  // for AES256_CBC
	        } else if (OID_DES_EDE3_CBC.equals(encOid)) {
	            defaultKeyLenBytes = 24; cipherTransformation = "DESede/CBC/PKCS5Padding"; keyAlgorithm = "DESede";
	            doSimplFileLogMsgIfLogActive(fctNam, "'" + "40" + "'", keyAlgorithm + "\t" + cipherTransformation + "\t" + infStrg);  // for DES_EDE3_CBC
	        } else {
	            throw new GeneralSecurityException("Unsupported PBES2 encryption scheme (OID " + encOid + ")");
	        }
	        // A keyLength found in the parameters overrides the scheme default. Example: AES-256
	        // with no keyLength gives 32 bytes, so the PBEKeySpec below asks for 32 × 8 = 256
	        // bits.
	        if (keyLenBytes < 0) {
	        	keyLenBytes = defaultKeyLenBytes;
	        }

	        // derive key bytes with PBKDF2 (PBEKeySpec takes bits)
	        String pbkdf2Alg = OID_HMAC_SHA256.equals(prf) ? "PBKDF2WithHmacSHA256"
	                         : OID_HMAC_SHA512.equals(prf)  ? "PBKDF2WithHmacSHA512"
	                         : "PBKDF2WithHmacSHA1";
	        // The prf OID selects the JDK PBKDF2 name. Any OID other than the SHA-256 or SHA-512
	        // ones, including the default, falls back to HMAC-SHA1.
	        SecretKeyFactory skf = SecretKeyFactory.getInstance(pbkdf2Alg);
	        byte[] derivedKey = skf.generateSecret(
	                new PBEKeySpec(pass, salt, iter, keyLenBytes * 8)).getEncoded();

	        // decrypt the encrypted PrivateKey (PKCS#8) with the negotiated cipher
	        Cipher cipher = Cipher.getInstance(cipherTransformation);	        
	        cipher.init(Cipher.DECRYPT_MODE,
	                    new SecretKeySpec(derivedKey, keyAlgorithm),
	                    new IvParameterSpec(iv));
	        // A wrongly derived key typically fails here with BadPaddingException, because the
	        // decrypted last block does not end in valid padding.
	        byte[] pkcs8 = cipher.doFinal(encData);

	        // The decrypted bytes are a plain PKCS#8 structure handed to the RSA KeyFactory; a key
	        // of another algorithm is rejected at this point.
	        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(pkcs8));
	    }

	    // ---------------------------------------------------------------------------------------
	    // PKCS#1 RSA private key parser: SEQUENCE { version, n, e, d, p, q, dp, dq, qinv }
	    // ---------------------------------------------------------------------------------------
	    private PrivateKey rsaFromPkcs1(byte[] der) throws Exception {
	        // The nine INTEGERs of a PKCS#1 key must come in exactly this order; the version is
	        // read only to move the cursor past it.
	        int[] p = {0};
	        expectTag(der, p, 0x30); readLen(der, p);
	        readInt(der, p);                       // version (ignored)
	        BigInteger n  = readInt(der, p);       // modulus
	        BigInteger e  = readInt(der, p);       // publicExponent
	        BigInteger d  = readInt(der, p);       // privateExponent
	        BigInteger p1 = readInt(der, p);       // prime1
	        BigInteger q1 = readInt(der, p);       // prime2
	        BigInteger dp = readInt(der, p);       // exponent1
	        BigInteger dq = readInt(der, p);       // exponent2
	        BigInteger qi = readInt(der, p);       // coefficient
	        RSAPrivateCrtKeySpec spec = new RSAPrivateCrtKeySpec(n, e, d, p1, q1, dp, dq, qi);
	        return KeyFactory.getInstance("RSA").generatePrivate(spec);
	    }

	    // ---------------------------------------------------------------------------------------
	    // Small DER (ASN.1) reader helpers
	    // ---------------------------------------------------------------------------------------

	    private byte[] pemBody(String pem, String type) {
	        // Removes the BEGIN and END lines for the given type and all whitespace, then
	        // Base64-decodes the rest. Any leftover header text such as "Proc-Type:" contains
	        // characters outside Base64, so decoding throws IllegalArgumentException.
	        String body = pem.replace("-----BEGIN " + type + "-----", "")
	                         .replace("-----END " + type + "-----", "")
	                         .replaceAll("\\s", "");
	        return Base64.getDecoder().decode(body);
	    }

	    private void expectTag(byte[] b, int[] p, int expectedTag) {
	        // Masking with 0xFF turns the signed byte into 0 to 255 so it compares correctly with
	        // the expected tag. The cursor advances even on a mismatch, which is why the message
	        // reports offset p[0] - 1, the byte just read. Reading past the end of the array
	        // throws ArrayIndexOutOfBoundsException.
	        int tag = b[p[0]++] & 0xFF;
	        if (tag != expectedTag) {
	            throw new IllegalArgumentException(String.format(
	                    "DER parse error: expected tag 0x%02X but found 0x%02X at offset %d",
	                    expectedTag, tag, p[0] - 1));
	        }
	    }

	}

}
