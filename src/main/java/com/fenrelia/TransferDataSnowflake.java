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
import java.io.FileReader;
import java.security.Security;
import net.snowflake.client.jdbc.internal.org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import net.snowflake.client.jdbc.internal.org.bouncycastle.jce.provider.BouncyCastleProvider;
import net.snowflake.client.jdbc.internal.org.bouncycastle.openssl.PEMDecryptorProvider;
import net.snowflake.client.jdbc.internal.org.bouncycastle.openssl.PEMEncryptedKeyPair;
import net.snowflake.client.jdbc.internal.org.bouncycastle.openssl.PEMKeyPair;
import net.snowflake.client.jdbc.internal.org.bouncycastle.openssl.PEMParser;
import net.snowflake.client.jdbc.internal.org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;
import net.snowflake.client.jdbc.internal.org.bouncycastle.openssl.jcajce.JceOpenSSLPKCS8DecryptorProviderBuilder;
import net.snowflake.client.jdbc.internal.org.bouncycastle.openssl.jcajce.JcePEMDecryptorProviderBuilder;
import net.snowflake.client.jdbc.internal.org.bouncycastle.operator.InputDecryptorProvider;
import net.snowflake.client.jdbc.internal.org.bouncycastle.pkcs.PKCS8EncryptedPrivateKeyInfo;
import java.util.ArrayList;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.time.Instant;
import java.util.concurrent.TimeUnit;
import java.util.Locale;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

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
        }}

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
		 		// A value starting with "-" leaves its property out, as in InitConnection_KeyPair.
		 		if (!account.startsWith("-"))   tmpProps.put("account", account);
		 		if (!warehouse.startsWith("-")) tmpProps.put("warehouse", warehouse);
		 		if (!database.startsWith("-"))  tmpProps.put("db", database);
		 		if (!schema.startsWith("-"))    tmpProps.put("schema", schema);
		 		if (!role.startsWith("-"))      tmpProps.put("role", role);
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
		/**
		 * Decodes a DER length at p[0] and leaves p[0] on the first content byte. A byte below
		 * 0x80 is the length itself; otherwise its low seven bits count the big-endian length
		 * bytes that follow. Example: 0x82 0x01 0x00 gives n = 2 and len = 0x0100 = 256, and p[0]
		 * moves forward by 3.
		 */
		private int readLen ( byte [ ] b , int [ ] p )
		{
			int first = b [ p [ 0 ]++ ] & 0xFF;
			if ( first < 0x80 ) return first;
			int n = first & 0x7F, len = 0;
			for ( int i = 0 ; i < n ; i++ ) len = ( len << 8 ) | ( b [ p [ 0 ]++ ] & 0xFF );
			return len;
		}

		// ------------------------------------------------------------------
		// Primitive readers over the DER byte stream (value-position = p[0])
		// ------------------------------------------------------------------
		private BigInteger readInt ( byte [ ] b , int [ ] p )
		{
			// Tag 0x02 is the DER INTEGER. The content bytes are copied and read by BigInteger as
			// big-endian two's complement, so 0x00 0xFF yields 255 while a lone 0xFF yields -1.
			// The cursor ends just past the value.
			expectTag ( b , p , 0x02 );
			int len = readLen ( b , p );
			byte [ ] v = new byte [ len ];
			System.arraycopy ( b , p [ 0 ] , v , 0 , len );
			p [ 0 ] += len;
			return new BigInteger ( v );
		}

		private byte [ ] readOctetString ( byte [ ] b , int [ ] p )
		{
			// Tag 0x04 is the DER OCTET STRING; the content comes back as a fresh array with no
			// interpretation, and p[0] ends after it.
			expectTag ( b , p , 0x04 );
			int len = readLen ( b , p );
			byte [ ] v = new byte [ len ];
			System.arraycopy ( b , p [ 0 ] , v , 0 , len );
			p [ 0 ] += len;
			return v;
		}

		private String readOid ( byte [ ] b , int [ ] p )
		{
			// Tag 0x06 is the DER OBJECT IDENTIFIER; end marks where its content stops, so the
			// loop below never reads into the next element.
			expectTag ( b , p , 0x06 );
			int len = readLen ( b , p );
			int end = p [ 0 ] + len;
			StringBuilder sb = new StringBuilder ( );
			int first = b [ p [ 0 ]++ ] & 0xFF;
			// The first content byte packs the first two arcs as 40 * X + Y, so 0x2A = 42 becomes
			// "1.2".
			sb.append ( first / 40 ).append ( '.' ).append ( first % 40 );
			long value = 0;
			while ( p [ 0 ] < end )
			{
				int x = b [ p [ 0 ]++ ] & 0xFF;
				// Later arcs are base-128, and a set high bit marks a continuation byte. For 0x86
				// 0x48 the value is (6 << 7) | 0x48 = 840, so 0x2A 0x86 0x48 reads as "1.2.840".
				value = ( value << 7 ) | ( x & 0x7F );
				if ( ( x & 0x80 ) == 0 )
				{
					// The arc is appended only on its final byte, then value is reset so the next
					// arc starts from zero.
					sb.append ( '.' ).append ( value );
					value = 0;
				}
			}
			return sb.toString ( );
		}

		public boolean InitConnection_KeyPair ( String userName , String account , String warehouse , String database ,
		                                        String schema , String role , String jdbc_URL ,
		                                        String privateKeyFilePathName , String privateKeyPassphrase ,
		                                        int doInfoPrints )
		{
			boolean bRetVal = false;
			// iErrVal is moved forward before each step, so whichever handler fires reports the
			// last step reached; for example, a missing key file fails Files.readAllBytes while
			// the code is still -115.
			int iErrVal = -7;
			String fctNam = "InitConnection_KeyPair";
			try
			{
				String tmpAllStrgParams = "-";
				Properties tmpProps = null;
				Connection tmpConn = null;
				try
				{
					iErrVal = -130;
					SFC_ErrHndlg.setErrFctNamCodeMsg ( fctNam , iErrVal , "START" );
					iErrVal = -120;
					// The passphrase is masked here because this string is copied into every
					// failure message and log entry below.
					tmpAllStrgParams =
							"user=" + userName + ", account=" + account + ", Warehouse=" + warehouse + ", Database=" +
							database + ", Schema=" + schema + ", Role=" + role + ", JDBC-URL=" + jdbc_URL +
							", privateKeyFile=" + privateKeyFilePathName + ", privateKeyPassphrase=[NOT-SHOWN]";

					// check for force encrypted private key: 
					//   first run for checking given private key from file 
					iErrVal = -115;
					// Decoded as US-ASCII only to search for PEM header text; the real key parsing
					// happens later from the file path.
					String pemForEncryptionCheck = new String ( Files.readAllBytes ( Paths.get (
							privateKeyFilePathName ) ) , StandardCharsets.US_ASCII );
					boolean isEncryptedPkcs8 =
							pemForEncryptionCheck.contains ( "BEGIN ENCRYPTED PRIVATE KEY" );
					// A legacy PKCS#1 file counts as encrypted only when the RSA header, Proc-Type
					// and DEK-Info all appear; an RSA header alone is treated as plain and
					// rejected.
					boolean isEncryptedLegacyPkcs1 = pemForEncryptionCheck.contains ( "BEGIN RSA PRIVATE KEY" ) &&
					                                 pemForEncryptionCheck.contains ( "Proc-Type" ) &&
					                                 pemForEncryptionCheck.contains ( "DEK-Info" );
					boolean isEncrypted = isEncryptedPkcs8 || isEncryptedLegacyPkcs1;
					if ( isEncrypted == false )
					{
						String infStrg = "NO not encrypted private keys allowed for security reasons - use encrypted "
						                 + "private key instead";
						SFC_ErrHndlg.setErrFctNamCodeMsg ( fctNam , iErrVal , infStrg );
						System.out.println ( infStrg );
						doSimplFileLogMsgIfLogActive ( fctNam , infStrg );
						// The thrown NullPointerException carries this message to the
						// NullPointerException handler below, which logs it and makes the method
						// return false without any connection attempt.
						throw new NullPointerException ( infStrg );
					}
					iErrVal = -110;
					PrivateKey privateKey =
							get_PrivateKey ( privateKeyFilePathName , privateKeyPassphrase , doInfoPrints );
					if ( privateKey == null )
					{
						String infStrg = "Creation of 'get_PrivateKey' FAILED - '" + SFC_ErrHndlg.getErrMsg ( ) + "'";
						// The BouncyCastle fallback is tried only for legacy PKCS#1 files; for
						// encrypted PKCS#8 a null key goes straight to the failure below.
						// get_PrivateKey_BouncyCastle throws instead of returning null when
						// parsing fails, so such errors reach the Exception handler.
						if ( isEncryptedLegacyPkcs1 ) privateKey =
								get_PrivateKey_BouncyCastle ( privateKeyFilePathName , privateKeyPassphrase ,
								                              doInfoPrints );
						if ( privateKey == null )
						{
							infStrg =
									"Creation of 'get_PrivateKey'" + ( isEncryptedLegacyPkcs1 ? 
									" and 'get_PrivateKey_BouncyCastle'" : "" ) + " FAILED - '" +
									SFC_ErrHndlg.getErrMsg ( ) + "'";
							throw new NullPointerException ( infStrg );
						}
					}
					if ( doInfoPrints > 0 )
					{
						System.out.print ( "\n  ---> userName = " + userName );
						System.out.print ( "\taccount = " + account );
						System.out.print ( "\tdatabase = " + database );
						System.out.print ( "\tschema = " + schema );
						System.out.print ( "\twarehouse = " + warehouse );
						System.out.print ( "\trole = " + role );
						System.out.print (
								"\n  ---> privateKeyFilePathName = " + privateKeyFilePathName );
						System.out.print ( "\tprivateKeyPassphrase = [NOT-SHOWN]\n" );
					}
					tmpProps = new Properties ( );
					iErrVal = -109;
					// Properties extends Hashtable, so a null userName makes put throw
					// NullPointerException, which the first handler reports with code -109.
					tmpProps.put ( "user" , userName );
					// A null account throws at startsWith under code -108; an account of "-"
					// leaves the account key out entirely.
					iErrVal = -108;
					// values starting with '-' are left out of the connection properties
					if ( !account.startsWith ( "-" ) )
					{
						tmpProps.put ( "account" , account );
					}
					iErrVal = -107;
					if ( !database.startsWith ( "-" ) ) tmpProps.put ( "db" , database );
					iErrVal = -106;
					if ( !schema.startsWith ( "-" ) ) tmpProps.put ( "schema" , schema );
					iErrVal = -105;
					if ( !warehouse.startsWith ( "-" ) ) tmpProps.put ( "warehouse" , warehouse );
					iErrVal = -104;
					if ( !role.startsWith ( "-" ) ) tmpProps.put ( "role" , role );
					iErrVal = -103;
					tmpProps.put ( "authenticator" , "SNOWFLAKE_JWT" ); // Use key-pair authentication 
					iErrVal = -102;
					tmpProps.put ( "privateKey" , privateKey ); // Use the private key object 
					iErrVal = -101;
					tmpProps.put ( "tracing" , "WARNING" );
					// The key object and this flag are stored as objects, not strings, so they are
					// visible through get but getProperty returns null for them.
					tmpProps.put ( "disablePlatformDetection" , true );
					iErrVal = -90;
					if ( !tmpProps.isEmpty ( ) )
					{
						iErrVal = -80;
						// The connection is opened before any field is written, so a failed
						// getConnection leaves the fields as they were before the call.
						tmpConn = DriverManager.getConnection ( jdbc_URL , tmpProps );
						SFC_ErrHndlg.setErrFctNamCodeMsg ( fctNam , iErrVal , "Do 'getConnection'\t" + tmpConn.toString ( ) );
						User = userName;
						Account = account;
						Warehouse = warehouse;
						Database = database;
						Schema = schema;
						Role = role;
						jdbcURL = jdbc_URL;
						this.privateKeyFilePathName = privateKeyFilePathName;
						iErrVal = -70;
						setProperties_KeyPair ( tmpProps );
						// setConnection runs before setAutoCommit, so if setAutoCommit throws, the
						// stored connection and fields stay set while the method still returns
						// false.
						setConnection ( tmpConn );
						iErrVal = -60;
						// With auto-commit off, statements on this connection take effect only
						// after an explicit commit.
						tmpConn.setAutoCommit ( false );
						iErrVal = 0;
						bRetVal = true;
						SFC_ErrHndlg.setErrFctNamCodeMsg ( fctNam , iErrVal , "Connected" );
					} else
					{
						iErrVal = -50;
						String infStrg =
								"ERROR\tclass 'SnFlConn' 'Properties' is 'Empty'\tMethod-Params\t[" +
								tmpAllStrgParams + "]";
						SFC_ErrHndlg.setErrFctNamCodeMsg ( fctNam , iErrVal , infStrg );
						doSimplFileLogMsgIfLogActive ( fctNam , "'" + iErrVal + "'" , infStrg );
						bRetVal = false;
					}
					iErrVal = -40;
					// This reset runs only on the non-exception path; failures that throw go to
					// the handlers below and skip it.
					if ( !bRetVal )
					{
						User = "";
						this.privateKeyFilePathName = "";
						Account = "";
						Warehouse = "";
						Database = "";
						Schema = "";
						Role = "";
						iErrVal = -30;
						Properties_KeyPair = new Properties ( );
						iErrVal = -20;
						setConnection ( null );
					}
				} catch ( NullPointerException ex )
				{
					String infStrg =
							"ERROR\tconnection with key-pair FAILED\t" + SFC_ErrHndlg.getErrMsg ( ) + "\t" +
							ex.toString ( ) + "\tMethod-Params\t" + tmpAllStrgParams;
					SFC_ErrHndlg.setErrFctNamCodeMsg ( fctNam , iErrVal , infStrg );
					doSimplFileLogMsgIfLogActive ( fctNam , "'" + iErrVal + "'" , infStrg );
					// tmpConn is still null unless getConnection succeeded before a later step
					// threw, in which case the opened connection is kept.
					setConnection ( tmpConn );
					bRetVal = false;
				} catch ( Exception ex )
				{
					// Covers checked and other runtime failures, such as an unreadable key file, a
					// RuntimeException from get_PrivateKey_BouncyCastle or a driver SQLException,
					// with iErrVal naming the failing step.
					String infStrg = "ERROR\tconnection with key-pair FAILED\t" + ex.toString ( ) + "\tMethod-Params\t" +
					                 tmpAllStrgParams;
					SFC_ErrHndlg.setErrFctNamCodeMsg ( fctNam , iErrVal , infStrg );
					doSimplFileLogMsgIfLogActive ( fctNam , "'" + iErrVal + "'" , infStrg );
					setConnection ( tmpConn );
					bRetVal = false;
				}
			} catch ( Throwable t )
			{
				// Catches Errors and anything thrown inside the two handlers above, always
				// recording code -1.
				bRetVal = false;
				t.printStackTrace ( );
				System.out.println ( t );
				SFC_ErrHndlg.setErrFctNamCodeMsg ( fctNam , -1 , "ERROR [Throwable] - " + t.getMessage ( ) );
			}
			return bRetVal;
		}

		/**
		 * Parses the first PEM object in the file, decrypts it with the passphrase when it is
		 * encrypted PKCS#8 or a legacy encrypted key pair, and converts the result to a JCA
		 * PrivateKey.
		 */
		public PrivateKey get_PrivateKey_BouncyCastle ( String privateKeyFilePathName , String privateKeyPassphrase ,
		                                                int doInfoPrints )
		{
			PrivateKey privKey = null;
			String fctNam = "get_PrivateKey_BouncyCastle";
			try
			{
				String infStrg = "";
				int iErrCode = -200;
				File file = new File ( privateKeyFilePathName );
				PrivateKeyInfo privateKeyInfo = null;
				// Security.addProvider returns -1 and adds nothing when a provider of that name is
				// already installed, so repeated calls register it only once.
				Security.addProvider ( new BouncyCastleProvider ( ) );
				PEMParser pemParser =
						new PEMParser ( new FileReader ( file ) );

				// Get PEM object
				Object pemObject = pemParser.readObject ( );
				// readObject returns only the first PEM object. Its class decides the decryption
				// path, and iErrCode records which path ran: -180 for PKCS#8, -160 for legacy and
				// -140 for plain.
				if ( pemObject instanceof PKCS8EncryptedPrivateKeyInfo )
				{
					// Encrypted private key (PKCS#8 format)
					PKCS8EncryptedPrivateKeyInfo encryptedPrivateKeyInfo = (PKCS8EncryptedPrivateKeyInfo) pemObject;
					// A null passphrase fails at toCharArray with NullPointerException, which the
					// handler below rethrows wrapped.
					InputDecryptorProvider pkcs8Prov = new JceOpenSSLPKCS8DecryptorProviderBuilder ( )
							.build ( privateKeyPassphrase.toCharArray ( ) );
					PrivateKeyInfo decryptedPrivateKeyInfo =
							encryptedPrivateKeyInfo.decryptPrivateKeyInfo ( pkcs8Prov );
					privateKeyInfo = decryptedPrivateKeyInfo;
					infStrg = " - - -  Private Key is encrypted  - - - ";
					if ( doInfoPrints != 0 ) System.out.println ( infStrg );
					iErrCode = -180;
				} else if ( pemObject instanceof PEMEncryptedKeyPair )
				{
					// Encrypted Key Pair (legacy format)
					PEMEncryptedKeyPair encryptedKeyPair = (PEMEncryptedKeyPair) pemObject;
					PEMDecryptorProvider pemDecProv = new JcePEMDecryptorProviderBuilder ( )
							.build ( privateKeyPassphrase.toCharArray ( ) );
					// Decrypting a legacy key pair yields both halves; only its PrivateKeyInfo is
					// kept.
					PEMKeyPair decryptedKeyPair = encryptedKeyPair.decryptKeyPair ( pemDecProv );
					privateKeyInfo =
							decryptedKeyPair.getPrivateKeyInfo ( );
					infStrg = " - - -  Private Key is encrypted (legacy PKCS#1)  - - - ";
					if ( doInfoPrints != 0 ) System.out.println ( infStrg );
					iErrCode = -160;
				} else if ( pemObject instanceof PrivateKeyInfo )
				{
					// Unencrypted private key in PKCS#8 format
					privateKeyInfo =
							(PrivateKeyInfo) pemObject;
					infStrg = " - - -  Private Key is NOT encrypted  - - - ";
					if ( doInfoPrints != 0 ) System.out.println ( infStrg );
					iErrCode = -140;
				}
				// When the object matches none of the three kinds, iErrCode stays -200 and an
				// empty message is recorded.
				SFC_ErrHndlg.setErrFctNamCodeMsg ( fctNam , iErrCode , infStrg );
				doSimplFileLogMsgIfLogActive ( fctNam , infStrg );
				pemParser.close ( );

				JcaPEMKeyConverter converter = new JcaPEMKeyConverter ( );
				// JcaPEMKeyConverter turns the ASN.1 PrivateKeyInfo into the JCA PrivateKey that
				// the connect methods place under the privateKey property.
				privKey = converter.getPrivateKey ( privateKeyInfo );
				return privKey;
			} catch ( Exception ex )
			{
				privKey = null;
				String infStrg = "ERROR\t" + fctNam + "\t'privateKey-value is 'null'";
				SFC_ErrHndlg.setErrFctNamCodeMsg ( fctNam , -1 , infStrg );
				doSimplFileLogMsgIfLogActive ( fctNam , infStrg );
				// Every failure is rethrown as RuntimeException with the original cause, so this
				// path never returns null; callers see an exception instead.
				throw new RuntimeException ( ex.getMessage ( ) , ex );
			}
		}

		/**
		 * Variant of the key-pair connect. Every property is set as given with no '-' filtering,
		 * the BouncyCastle fallback runs for any encrypted format, and connect errors are handled
		 * locally so the reset block still runs after them. Its records carry the name
		 * InitConnection_KeyPair2.
		 */
		public boolean InitConnection_KeyPair_BouncyCastle ( String userName , String account , String warehouse ,
		                                                     String database , String schema , String role ,
		                                                     String jdbc_URL , String privateKeyFilePathName ,
		                                                     String privateKeyPassphrase , int doInfoPrints )
		{
			boolean bRetVal = false;
			String fctNam = "InitConnection_KeyPair2";
			try
			{
				SFC_ErrHndlg.setErrFctNamCodeMsg ( fctNam , -1 , "START" );
				System.out.println ( "Performing method '" + fctNam + "' ..." );
				String tmpAllStrgParams =
						"user=" + userName + ", account=" + account + ", Warehouse=" + warehouse + ", Database=" +
						database + ", Schema=" + schema + ", Role=" + role + ", JDBC-URL=" + jdbc_URL +
						", privateKeyFile=" + privateKeyFilePathName + "privateKeyPassphrase=[NOT-SHOWN]";

				// check for force encrypted private key: 
				//   first run for checking given private key from file 
				String pemForEncryptionCheck = new String ( Files.readAllBytes ( Paths.get (
						privateKeyFilePathName ) ) , StandardCharsets.US_ASCII );
				boolean isEncryptedPkcs8 =
						pemForEncryptionCheck.contains ( "BEGIN ENCRYPTED PRIVATE KEY" );
				boolean isEncryptedLegacyPkcs1 = pemForEncryptionCheck.contains ( "BEGIN RSA PRIVATE KEY" ) &&
				                                 pemForEncryptionCheck.contains ( "Proc-Type" ) &&
				                                 pemForEncryptionCheck.contains ( "DEK-Info" );
				boolean isEncrypted = isEncryptedPkcs8 || isEncryptedLegacyPkcs1;
				if ( isEncrypted == false )
				{
					String infStrg = "NO not encrypted private keys allowed for security reasons - use encrypted "
					                 + "private key instead";
					SFC_ErrHndlg.setErrFctNamCodeMsg ( fctNam , -1 , infStrg );
					System.out.println ( infStrg );
					doSimplFileLogMsgIfLogActive ( fctNam , infStrg );
					// This NullPointerException has no dedicated handler and ends in the outer
					// Throwable catch, which records code -1.
					throw new NullPointerException ( infStrg );
				}
				PrivateKey privateKey =
						get_PrivateKey ( privateKeyFilePathName , privateKeyPassphrase , doInfoPrints );
				if ( privateKey == null )
				{
					String infStrg = "Creation of 'get_PrivateKey' FAILED - '" + SFC_ErrHndlg.getErrMsg ( ) + "'";
					System.out.println ( infStrg );
					doSimplFileLogMsgIfLogActive ( fctNam , infStrg );
					// Unlike InitConnection_KeyPair, this fallback also runs for PKCS#8 files
					// whenever get_PrivateKey returns null.
					privateKey = get_PrivateKey_BouncyCastle ( privateKeyFilePathName , privateKeyPassphrase ,
					                                           doInfoPrints );
					if ( privateKey == null )
					{
						infStrg = "Creation of 'get_PrivateKey_BouncyCastle' FAILED - '" + SFC_ErrHndlg.getErrMsg ( ) +
						          "'";
						System.out.println ( infStrg );
						doSimplFileLogMsgIfLogActive ( fctNam , infStrg );
						throw new NullPointerException ( infStrg );
					}
				}
				if ( doInfoPrints > 0 )
				{
					System.out.print ( "\n  ---> userName = " + userName );
					System.out.print ( "\taccount = " + account );
					System.out.print ( "\tdatabase = " + database );
					System.out.print ( "\tschema = " + schema );
					System.out.print ( "\twarehouse = " + warehouse );
					System.out.print ( "\trole = " + role );
					System.out.print (
							"\n  ---> privateKeyFilePathName = " + privateKeyFilePathName );
					System.out.print ( "\tprivateKeyPassphrase = [NOT-SHOWN]\n" );
				}
				System.out.println ( "\nONLY PROPERTY-VALUES FOR TESTING:" ); 
				System.out.println ( "   user name and "
				                     + "'(\"authenticator\", \"SNOWFLAKE_JWT\")' and '(\"privateKey\", privateKey)'." 
				                     + "\n"); 
				Properties tmpProps = new Properties ( );
				Connection tmpConn = null;
				// Any null argument makes put throw NullPointerException, which lands in the outer
				// Throwable handler.
				tmpProps.put ( "user" , userName );
				tmpProps.put ( "account" , account );
				System.out.println ( "\n# # # # ~~~~~~~~~~ # # # # " ); 
				tmpProps.put ( "db" , database );
				tmpProps.put ( "schema" , schema );
				tmpProps.put ( "warehouse" , warehouse );
				tmpProps.put ( "role" , role );
				tmpProps.put ( "authenticator" , "SNOWFLAKE_JWT" ); // Use key-pair authentication 
				tmpProps.put ( "privateKey" , privateKey ); // Use the private key object 
				tmpProps.put ( "tracing" , "WARNING" );
				tmpProps.put ( "disablePlatformDetection" , true );
				if ( doInfoPrints > 0 ) System.out.println (
						"___InitConnection_KeyPair --> Properties 'isEmpty' = " + tmpProps.isEmpty ( ) );
				if ( !tmpProps.isEmpty ( ) )
				{
					try
					{
						// Only the connection steps are wrapped here; a failure records code -20
						// and falls through to the reset block below.
						tmpConn = java.sql.DriverManager.getConnection ( jdbc_URL , tmpProps );
						SFC_ErrHndlg.setErrFctNamCodeMsg ( fctNam , 1 , "Do 'getConnection'\t" + tmpConn.toString ( ) );
						User = userName;
						Account = account;
						Warehouse = warehouse;
						Database = database;
						Schema = schema;
						this.privateKeyFilePathName = privateKeyFilePathName;
						Role = role;
						jdbcURL = jdbc_URL;
						setProperties_KeyPair ( tmpProps );
						setConnection ( tmpConn );
						// Auto-commit is turned off after the connection is stored, so callers
						// must commit explicitly.
						tmpConn.setAutoCommit ( false );
						bRetVal = true;
						SFC_ErrHndlg.setErrFctNamCodeMsg ( fctNam , 0 , "Connected" );
					} catch ( Exception ex )
					{
						String infStrg =
								"ERROR\tconnection with key-pair FAILED\t" + ex.toString ( ) + "\tMethod-Params\t" +
								tmpAllStrgParams;
						SFC_ErrHndlg.setErrFctNamCodeMsg ( fctNam , -20 , infStrg );
						doSimplFileLogMsgIfLogActive ( fctNam , "'-20'" , infStrg );
						bRetVal = false;
					}
				} else
				{
					SFC_ErrHndlg.setErrFctNamCodeMsg ( fctNam , -10 , "ERROR\tclass 'SnFlConn' 'Properties' is 'Empty'\t" +
					                                     "Method-Params\t[" + tmpAllStrgParams + "]" );
					bRetVal = false;
				}
				// Clears the stored parameters and connection after a local connect failure;
				// exceptions caught by the outer handler skip this block.
				if ( !bRetVal )
				{
					User = "";
					this.privateKeyFilePathName = "";
					Account = "";
					Warehouse = "";
					Database = "";
					Schema = "";
					Role = "";
					Properties_KeyPair = new Properties ( );
					setConnection ( null );
				}
			} catch ( Throwable t )
			{
				bRetVal = false;
				t.printStackTrace ( );
				System.out.println ( t );
				SFC_ErrHndlg.setErrFctNamCodeMsg ( fctNam , -1 , "ERROR [Throwable] - " + t.getMessage ( ) );
			}
			return bRetVal;
		}}


	// ===========================================================================================
	//                                     ==SqlQryResult==
	// ===========================================================================================
	// Class in order to be able to structure and handle in one object the result of a SELECT-query.
	// This class can be used also for other 'DQL-queries'
	public class SqlQryResult {
		/**
		 * Stays 0 from construction until set_constructionErrorValue stores something; nothing
		 * else in this class reads or changes it.
		 */
		int constructionErrorValue ; 
		/**
		 * noOfCols and noOfRows are raised only by the append methods; the lists handed out by
		 * get_columnNames and get_rowsContent are the live fields, so items added straight to
		 * those lists leave the counters behind.
		 */
		int noOfCols;
		int noOfRows;
		ArrayList<String> columnNames   ;   
		ArrayList<ArrayList<String>> rowsContent  ;
		
		/**
		 * Starts empty: both counters at 0 and both lists empty but not null, so the count and
		 * check methods never see a null list.
		 */
		SqlQryResult (){
			constructionErrorValue = 0;
			noOfCols = 0;
		    noOfRows = 0;
		    columnNames = new ArrayList<String>();
		    rowsContent = new ArrayList<ArrayList<String>>();
		}; 

		// ===========================================================================================
		public int set_constructionErrorValue(int val) {
			// Hands back the value just stored, so a caller can set it and test it in a single
			// expression.
			constructionErrorValue = val;
			return constructionErrorValue;
		}
        
		// ===========================================================================================
		public int get_constructionErrorValue() {
			return constructionErrorValue;
		}
        

		// ===========================================================================================
		public int get_noOfCols() {
			return noOfCols;
		}
        
		// ===========================================================================================
		public int get_noOfRows() {
			return noOfRows;
		}
        
		// ===========================================================================================
		public ArrayList<String> get_columnNames() {
			return columnNames;
		}
        
		// ===========================================================================================
		public int getFromColumnNamesNumberOfColumns()  {
			// Counts the list by walking it, giving the same number as columnNames.size(); iRetVal
			// starts at -1, but both branches reset it to 0, so the result is never negative.
			int iRetVal = -1;
			if ( columnNames.isEmpty() ) {
				iRetVal = 0;
			} else {
				iRetVal = 0;
				for( @SuppressWarnings("unused") String elm : columnNames ) {
					iRetVal++;
				}
			}
	    	return iRetVal;
		} // getFromColumnNamesNumberOfColumns


		// ===========================================================================================
		public int getFromRowsContentNumberOfRows()  {
			// Counts rows the same way; this reflects the real list length even when noOfRows has
			// drifted from it.
			int iRetVal = -1;
			if ( rowsContent.isEmpty() ) {
				iRetVal = 0;
			} else {
				iRetVal = 0;
				for( @SuppressWarnings("unused") ArrayList<String> elm : rowsContent ) {
					iRetVal++;
				}
			}
	    	return iRetVal;
		} // getFromRowsContentNumberOfRows


		// ===========================================================================================
		public ArrayList<ArrayList<String>> get_rowsContent() {
			return rowsContent;
		}
        
		// ===========================================================================================
		public void appendColumnNameIncNoOfCols(String colNam) {
			   // Adding the name and raising noOfCols together keeps the counter equal to the list
			   // length, as long as the list is changed only through this method.
			   columnNames.add(colNam);
			   noOfCols++;
		}
	        
		// ===========================================================================================
		public void appendOneRowIncNoOfRows(ArrayList<String> oneRow) {
			// The row list is stored by reference, so later changes to the caller's list show up
			// in this result.
			rowsContent.add(oneRow);
			noOfRows++;
		}
	        
		// ===========================================================================================
		public int checkNoOfColumnNamesIsEqualToNoOfCols() {
			// Return codes: -10 when the list is empty, 0 when list length equals noOfCols, -1
			// when the list is shorter, 1 when longer. Example: three names appended, then a
			// fourth added straight through get_columnNames().add(...), gives 4 > 3 and so 1. The
			// starting value -7 is always overwritten.
			int iRetVal = -7;
			// An empty list yields -10 even when noOfCols is also 0, so an empty result never
			// counts as consistent here.
			if (columnNames.isEmpty()) {
				iRetVal = -10;
			} else {
				int tmpCntr = 0;
				for (String elm: columnNames ) {tmpCntr++;}
				if ( tmpCntr == noOfCols ) {
					iRetVal = 0;
				} else if (tmpCntr < noOfCols ) {
					iRetVal = -1;
				} else {
					iRetVal = 1;
				}
			}
			return iRetVal;
		}


		// ===========================================================================================
		public int checkNoOfRowsContentIsEqualToNoOfRows() {
			// Uses the same codes as the column check: -10 empty, 0 equal, -1 fewer rows than
			// noOfRows, 1 more; -7 is always overwritten.
			int iRetVal = -7;
			if (  rowsContent.isEmpty()  ) {
				iRetVal = -10;
			} else {
				int tmpCntr = 0;
				for ( @SuppressWarnings("unused") ArrayList<String> elm: rowsContent ) {tmpCntr++;}
				if ( tmpCntr == noOfRows ) {
					iRetVal = 0;
				} else if (tmpCntr < noOfRows ) {
					iRetVal = -1;
				} else {
					iRetVal = 1;
				}
			}
			return iRetVal;
		}


		// ===========================================================================================
		public String getStringOfColumnNames(String delimStrg) {
			// Joins the names with delimStrg and adds nothing after the last one; an empty list
			// gives "".
			String retStrg = "";
			if (columnNames.isEmpty()) {
				// nothing
			} else {
				// one line
				int tmpCntr = get_noOfCols();
				for (String elm: columnNames ) {
					if (tmpCntr > 1) {
					   retStrg = retStrg + elm + delimStrg;
					} else {
					   retStrg = retStrg + elm;
					}
					tmpCntr--;
				}
			}
			return retStrg;
		}


		// ===========================================================================================
		public String getStringOfRowsContent(String delimStrg, String nextRowDelimStrg) {
			// Joins the cells of each row with delimStrg and puts nextRowDelimStrg between rows
			// but not after the last. Example: rows [a,b] and [c] with "," and "\n" give "a,b\nc".
			String retStrg = "";
			if (rowsContent.isEmpty()) {
				// nothing
			} else {
				// one line
				int tmpCntr = get_noOfRows();
				for (ArrayList<String> oneRow: rowsContent ) {
					int tmpCntr2 = 0;
					// Each row's length is counted on its own first, because rows may differ in
					// length; the countdown then keeps the delimiter off the row's last cell.
					for (@SuppressWarnings("unused") String elm: oneRow ) {tmpCntr2++;}
					for (String elm: oneRow ) {
						if (tmpCntr2 > 1) {
						   retStrg = retStrg + elm + delimStrg;
						} else {
						   retStrg = retStrg + elm;
						}
						tmpCntr2--;
					}
					if (tmpCntr > 1) {
					   retStrg = retStrg + nextRowDelimStrg; 
				    }
					tmpCntr--;
				}
			}
			return retStrg;
		}


		// ===========================================================================================
		public void printTable(String delimStrg, String nextRowDelimStrg) {
			// Prints the header line and then all rows; an empty result prints two empty lines.
			System.out.println(getStringOfColumnNames(delimStrg));
			System.out.println(getStringOfRowsContent(delimStrg, nextRowDelimStrg));
		}} // class SqlQryResult
	

	// ============================================================================================
	// ============================================================================================
	// ============================================================================================
	// ============================================================================================
	// ============================================================================================
	// ============================================================================================
	// ============================================================================================
	// ============================================================================================
	// ============================================================================================
	// ============================================================================================



	// ============================================================================================
	// ==Constructor==
	TransferDataSnowflake () {
		// Div 
		numberOfDataTypeReconitionErrors = -1;
				
		// SimplFileLog
		SimplFileLogDoTransfDatSnflk = 0;
		// The constructor leaves every log setting off or empty, so logging does nothing until the
		// setters below are used.
		SimplFileLogPathFile         = "";
		SimplFileLogFile             = null;
		// Tab is the default delimiter until setSimplFileLogDelim changes it.
		SimplFileLogFilDelim         ="\t";
		SimplFileLogMarker           ="";
		doOnlyDebugLogOutput         =  0; // To add or not 'only-debug-log' to the 'normal log'
		
		// Databases and schema-names for databases as objects
		theGetDatabasesAndSchemaNamesWasDone = 0;
		// All metadata counters start at 0 and their arrays at null, so "done" flags, counts and
		// arrays agree before anything is fetched.
		numberOfDatabases = 0;
		numberOfSchemaNamesForDBSchematas = 0;
		theDatabases               = null;  
		theDatabasesForSchemaNames = null;  
		theSchemaNamesForSchemaNames = null; 
		
		// Tablenames with Databases and Schemanames
		theGetTableNamesDBsSchemataWasDone = 0; 
		// Table-metadata state starts empty in the same way.
		numberOfTablesSchemaNamsDatabases = 0; 
		theTableNamesForTableNames   =null;
		theSchemaNamesForTableNames  =null; 
		theDBNamesForTableNames      =null;
		theRowCountsForTableNames    =null;
		theBytesForTableNames        =null;
		
		// ==Loop Stops==
		quitCurrentMethodImmediately = 0; // By default the boolean is 'false', coded with '0'
	}


	// ==Constructor==
	// ============================================================================================


	// ============================================================================================
	// ==Error handling
	private void setErrFctNamCodeMsg(String erFctNam, int erCd, String erMg) {
        // Any Throwable from the error object is printed and swallowed, so recording an error
        // never throws into the calling method.
        try {   
        	errFctNamCodeMsg.setErrFctNamCodeMsg(erFctNam, erCd, erMg);
        } catch(Throwable t) {
        	t.printStackTrace();
            System.out.println(t);
        }
	}

    // ============================================================================================
    // ===getErrFctNamCodeMsgAsDelimString (int withDescription)===
	public String getErrFctNamCodeMsgAsDelimString(String delimiter, int withDescription) {

        // The "-" placeholder is overwritten in every branch; it is returned only if the branch
        // chain is skipped, which cannot happen here.
        String retStrg = "-";
        try {   
        	// withDescription picks the label style: 1 to 6 give short, bracketed or long labels,
        	// and any other value gives bare fields. Example: delimiter ";" with 0 gives
        	// "name;code;message", while 2 gives
        	// "[ErrFctNam];name;[ErrCde];code;[ErrMsg];message".
        	if(      withDescription == 1 ) { retStrg = "ErrFctNam: " + errFctNamCodeMsg.getErrFctNam() + delimiter + "ErrCde: " + errFctNamCodeMsg.getErrCode() + delimiter + "ErrMsg: " + errFctNamCodeMsg.getErrMsg();}
        	else if( withDescription == 2 ) { retStrg = "[ErrFctNam]" + delimiter + errFctNamCodeMsg.getErrFctNam() + delimiter + "[ErrCde]" + delimiter + errFctNamCodeMsg.getErrCode() + delimiter + "[ErrMsg]" + delimiter + errFctNamCodeMsg.getErrMsg();}
        	else if( withDescription == 3 ) { retStrg = "Error-Function-Name: " + errFctNamCodeMsg.getErrFctNam() + delimiter + "Error-Code: " + errFctNamCodeMsg.getErrCode() + delimiter + "Error-Messsage: " + errFctNamCodeMsg.getErrMsg();}
        	else if( withDescription == 4 ) { retStrg = "[Error-Function-Name]" + delimiter  +  errFctNamCodeMsg.getErrFctNam() + delimiter + "[Error-Code]" + delimiter + errFctNamCodeMsg.getErrCode() + delimiter + "[Error-Messsage]" + delimiter + errFctNamCodeMsg.getErrMsg();}
        	else if( withDescription == 5 ) { retStrg = "ErFtNm: " + errFctNamCodeMsg.getErrFctNam() + delimiter + "ErCd: " + errFctNamCodeMsg.getErrCode() + delimiter + "ErMs: " + errFctNamCodeMsg.getErrMsg();}
        	else if( withDescription == 6 ) { retStrg = "[ErFtNm]" + delimiter + errFctNamCodeMsg.getErrFctNam() + delimiter + "[ErCd]" + delimiter + errFctNamCodeMsg.getErrCode() + delimiter + "[ErMs]" + delimiter + errFctNamCodeMsg.getErrMsg();}
        	else { retStrg = errFctNamCodeMsg.getErrFctNam() + delimiter + errFctNamCodeMsg.getErrCode() + delimiter + errFctNamCodeMsg.getErrMsg(); }
        } catch(Throwable t) {
            // On failure the caller gets null, and the error record is overwritten with this
            // method's own failure, so the earlier error is lost.
            retStrg = null;
            t.printStackTrace();
            System.out.println(t);
            setErrFctNamCodeMsg("getErrFctNamCodeMsgAsDelimString", -1, "ERROR " + "[Throwable] - " + t.getMessage()) ;
        }
        return retStrg ;
	}

	/**
	 * These three getters read the shared error record directly, so they report whatever the last
	 * method stored.
	 */
	public String getErrFctNam(){ return errFctNamCodeMsg.getErrFctNam(); }
	public int   getErrCode()   { return errFctNamCodeMsg.getErrCode() ; }
	public String getErrMsg()   { return errFctNamCodeMsg.getErrMsg();   }


	
	// ============================================================================================
	// ==transferErrCodeAndErrMsgFromSnFlPropConn==
	private void transferErrCodeAndErrMsgFromSnFlPropConn(){
		// Takes over the error object of snFlPropConn, so after this call the getters report the
		// outcome recorded by SnFlConn instead of this class's START entry.
		errFctNamCodeMsg.setErrHndlgObjByObj(snFlPropConn.getErrObjFromSnFlConn());
	}


	
	// ==Error handling
	// ============================================================================================


	// ============================================================================================
	// ==Loop Stops==

	// ==set_quitCurrentMethodImmediately==
	public void set_quitCurrentMethodImmediately(int setValue) {
		// Stores any int without range checks; 0 is the default set by the constructor.
		quitCurrentMethodImmediately = setValue;		
	} // set_quitCurrentMethodImmediately
		

	// ==get_quitCurrentMethodImmediately==
	public int get_quitCurrentMethodImmediately() {
		return quitCurrentMethodImmediately;
	} // get_quitCurrentMethodImmediately

	// ==Loop Stops==
	// ============================================================================================


	// ============================================================================================
	// ==Snowflake Connection==
	// ============================================================================================
	// ==initSnFlConnection_UserPassword==
	public boolean initSnFlConnection_UserPassword(
			 String userName
			,String password
			,String account
			,String warehouse
			,String database
			,String schema
			,String role
			,String jdbc_URL
			,int doInfoPrints
			){

		// Stays false if any step throws, so false means either a failed connection or an
		// exception; getErrCode tells which.
		boolean tmpBool = false;
		final String fctNam = "initSnFlConnection_UserPassword";
		
		try {   
			// START is recorded first; a later Throwable replaces it with code -1 and the
			// exception message.
			setErrFctNamCodeMsg(fctNam, 0, "START");
			// A null argument makes replace throw a NullPointerException here; the catch below
			// turns it into a false result and error code -1.
			String loc_userName = userName.replace(String.valueOf('"'), "");
			String loc_password = password.replace(String.valueOf('"'), "");
			String loc_account  = account.replace(String.valueOf('"'), "");
			String loc_warehouse= warehouse.replace(String.valueOf('"'), "");
			String loc_database = database.replace(String.valueOf('"'), "");
			String loc_schema   = schema.replace(String.valueOf('"'), "");
			String loc_role = role.replace(String.valueOf('"'), "");
			String loc_jdbc_URL = jdbc_URL.replace(String.valueOf('"'), "");
			
			// The quotes are stripped first and added again, so the value always ends up with
			// exactly one pair. Example: WH and "WH" both become "WH" with quotes. Username,
			// account, role and URL stay unquoted. A value starting with "-" stays unquoted, so
			// SnFlConn still sees it and leaves that property out.
			if (!loc_warehouse.startsWith("-")) loc_warehouse = "\"" + loc_warehouse + "\"";
			if (!loc_database.startsWith("-"))  loc_database  = "\"" + loc_database  + "\"";
			if (!loc_schema.startsWith("-"))    loc_schema    = "\"" + loc_schema    + "\"";
	
			// Either way the start entry lists the quoted warehouse, database and schema, and a
			// placeholder in place of the password value.
			if (doInfoPrints>0) {
				this.doSimplFileLogMsgIfLogActive(fctNam,"START",  "Username", loc_userName, "Password", "[no-PW-shown]", "Account", loc_account, "Warehouse", loc_warehouse, "Database", loc_database, "Schema", loc_schema, "Role", loc_role, "JDBC-URL", loc_jdbc_URL);
			} else {
				this.doSimplFileLogMsgIfLogActive(fctNam,"START",  "Username", loc_userName, "Password", "[no-PW-shown]", "Account", loc_account, "Warehouse", loc_warehouse, "Database", loc_database, "Schema", loc_schema, "Role", loc_role, "JDBC-URL", loc_jdbc_URL);
				
			}
			
			// Tests the original argument, before quote removal, so a password beginning with a
			// double quote followed by enc does not match; the result is only a log note, and the
			// connection attempt goes on.
			if (password.startsWith("enc") == true) {
				this.doSimplFileLogMsgIfLogActive(fctNam,"'password' starts with 'enc' !!!");
			}
			
			// Receives the cleaned values; its boolean becomes this method's result unless
			// something throws.
			tmpBool = snFlPropConn.InitConnection_Standard(
					 loc_userName              // String userName            // user-name for connection
					,loc_password              // String password            // User-password for connection
					,loc_account               // String account             // Account
					,loc_warehouse             // String warehouse           // Warehouse-name
					,loc_database              // String database            // Database-name
					,loc_schema                // String schema              // Schema-Name
					,loc_role                  // String role                // Role
					,loc_jdbc_URL              // String jdbc_URL            // JDBC-URL
					,doInfoPrints
					);
			// Must run after the init call and before the log line, because that line reads the
			// code and message just taken over from snFlPropConn.
			transferErrCodeAndErrMsgFromSnFlPropConn();
			this.doSimplFileLogMsgIfLogActive(fctNam,tmpBool,  this.getErrCode(), this.getErrMsg() );
		} catch(Throwable t) {
			// Any Throwable, from quote removal, logging or the connection itself, ends here and
			// forces a false result.
			tmpBool =false;
            t.printStackTrace();
            System.out.println(t);
            setErrFctNamCodeMsg(fctNam, -1, "ERROR " + "[Throwable] - " + t.getMessage()) ;
		}
		return tmpBool;
	} // boolean initSnFlConnection_UserPassword(..)


	// ============================================================================================
	// ==initSnFlConnection_KeyPair==
	public boolean initSnFlConnection_KeyPair(
			 String userName
			,String account
			,String warehouse
			,String database
			,String schema
			,String role
			,String jdbc_URL
			,String privateKeyFilePathName
			,String privateKeyPassphrase
			,int doInfoPrints
			){

		// false until InitConnection_KeyPair returns; an exception keeps it false.
		boolean tmpBool = false;
		final String fctNam = "initSnFlConnection_KeyPair";
		
		try {   
			setErrFctNamCodeMsg(fctNam, 0, "START");
			
			// As in the password variant, a null argument throws here and ends in the catch with
			// error code -1.
			String loc_userName = userName.replace(String.valueOf('"'), "");
			String loc_account =  account.replace(String.valueOf('"'), "");
			String loc_warehouse= warehouse.replace(String.valueOf('"'), "");
			String loc_database = database.replace(String.valueOf('"'), "");
			String loc_schema = schema.replace(String.valueOf('"'), "");
			String loc_role = role.replace(String.valueOf('"'), "");
			String loc_jdbc_URL = jdbc_URL.replace(String.valueOf('"'), "");
			
			String loc_privateKeyFilePathName  =  privateKeyFilePathName.replace(String.valueOf('"'), "");
			String loc_privateKeyPassphrase    =  privateKeyPassphrase.replace(String.valueOf('"'), "");
			
			// The same strip-then-quote rule applies: warehouse, database and schema get exactly
			// one pair of double quotes, unless they start with "-" (property left out).
			if (!loc_warehouse.startsWith("-")) loc_warehouse = "\"" + loc_warehouse + "\"";
			if (!loc_database.startsWith("-"))  loc_database = "\"" + loc_database + "\"";
			if (!loc_schema.startsWith("-"))    loc_schema = "\"" + loc_schema + "\"";
			
			// The role is logged as passed in, with quotes intact, while the other fields show
			// their cleaned values; the passphrase is replaced by a placeholder.
			doSimplFileLogMsgIfLogActive(fctNam,"START",  "Username", loc_userName, "Account", loc_account, "warehouse", loc_warehouse, "Database", loc_database, "Schema", loc_schema, "Role", role, "JDBC-URL", loc_jdbc_URL, "privateKeyFilePathName", loc_privateKeyFilePathName, "privateKeyPassphrase", "[not-shown]" );
			// Tests the raw passphrase before quote removal; the result is only a log note.
			if (privateKeyPassphrase.startsWith("enc") == true) {
				doSimplFileLogMsgIfLogActive(fctNam,"'privateKeyPassphrase' starts with 'enc' !!!");
			}
			
			// Both length checks only write warnings to the log; a path or passphrase of length 0
			// or 1 is still passed to the connection call.
			if (privateKeyFilePathName.length() < 2) {
				doSimplFileLogMsgIfLogActive(fctNam,"Length of 'privateKeyFilePathName' is shorter than 2"  , "This causes very likely an error");
			}
			if (privateKeyPassphrase.length() < 2) {
				doSimplFileLogMsgIfLogActive(fctNam,"Length of 'privateKeyPassphrase' is shorter than 2"    , "This causes very likely an error");
			}
			
			// The key-file path and passphrase are passed after quote removal only, without quotes
			// added.
			tmpBool = snFlPropConn.InitConnection_KeyPair(
				 loc_userName                    // String userName            // user-name for connection
				,loc_account                     // String account             // Account
				,loc_warehouse                   // String warehouse           // Warehouse-name
				,loc_database                    // String database            // Database-name
				,loc_schema                      // String schema              // Schema-Name
				,loc_role                        // String role                // Role
				,loc_jdbc_URL                    // String jdbc_URL            // JDBC-URL
				,loc_privateKeyFilePathName      // privateKeyFilePathName
				,loc_privateKeyPassphrase        // privateKeyPassphrase
				,doInfoPrints
				);
			
			// Same order as the password variant: take over SnFlConn's error state first, then log
			// it together with the result.
			transferErrCodeAndErrMsgFromSnFlPropConn();
			this.doSimplFileLogMsgIfLogActive(fctNam,tmpBool,  this.getErrCode(), this.getErrMsg() );
		} catch(Throwable t) {
			tmpBool =false;
            t.printStackTrace();
            System.out.println(t);
            setErrFctNamCodeMsg(fctNam, -1, "ERROR " + "[Throwable] - " + t.getMessage()) ;
		}
		return tmpBool;
	} // boolean initSnFlConnection_KeyPair(..)

	
	
	
	// ============================================================================================
	// ==getSnFlConnection==
	public Connection getSnFlConnection() {
		// This class keeps no Connection of its own; it returns whatever snFlPropConn holds, so
		// both init methods act on this same object.
		return snFlPropConn.getConnection();
	} // getSnFlConnection
	

	
	// ============================================================================================
	// ==setNumberOfDataTypeReconitionErrors==
	private void setNumberOfDataTypeReconitionErrors(int noOfErrs) {
			// Stores the count as given; the constructor sets -1, so -1 means nothing has been
			// stored yet.
			numberOfDataTypeReconitionErrors = noOfErrs;
	} // setNumberOfDataTypeReconitionErrors
	

	// ============================================================================================
	// ==getNumberOfDataTypeReconitionErrors==
	public int getNumberOfDataTypeReconitionErrors() {
		// Returns -1 until setNumberOfDataTypeReconitionErrors has been called.
		return numberOfDataTypeReconitionErrors;
	} // getNumberOfDataTypeReconitionErrors

	
	// ============================================================================================
	// ==SimplFileLogDoTransfDatSnflk==
	// ============================================================================================
	// ==setSimplFileLogDoTransfDatSnflk==
	private void setSimplFileLogDoTransfDatSnflk(int doLog) {
		// Normalizes the flag: 0 stays 0 and any other value, e.g. 5 or -3, becomes 1, so readers
		// can rely on 0 or 1 only.
		if (doLog == 0) {
			SimplFileLogDoTransfDatSnflk = 0;
		} else {
			SimplFileLogDoTransfDatSnflk = 1;
		}
	} // setSimplFileLogDoTransfDatSnflk

	// ============================================================================================
	// ==getSimplFileLogDoTransfDatSnflk==
	public int getSimplFileLogDoTransfDatSnflk() { return SimplFileLogDoTransfDatSnflk;}

	
	// ==SimplFileLogDoTransfDatSnflk==
	// ============================================================================================

	// ============================================================================================
	// ==SimplFileLogPathFile==
	// ======================================================================================================================================================
	// ==setSimplFileLogPathFile==
	public void setSimplFileLogPathFile(String PathFile) {
		// Stores the path as given; no file is created or checked, and the File field is not
		// updated from it.
		SimplFileLogPathFile = PathFile;
	} // setSimplFileLogPathFile

	// ============================================================================================
	// ==getSimplFileLogPathFile==
	public String getSimplFileLogPathFile() {return SimplFileLogPathFile;}
	
	// ==SimplFileLogPathFile==
	// ============================================================================================


	// ============================================================================================
	// ==SimplFileLogFile==
	// ======================================================================================================================================================
	// ==setSimplFileLogFile==
	private void setSimplFileLogFile(File lgFl) {
		// Private, so only this class can attach a File; the constructor leaves it null.
		SimplFileLogFile = lgFl;
	} // setSimplFileLogFile
	


	// ============================================================================================
	// ==getSimplFileLogFile==
	public File getSimplFileLogFile() {return SimplFileLogFile;}
	
	// ==SimplFileLogFile==
	// ============================================================================================


	// ============================================================================================
	// ==SimplFileLogFilDelim==
	// ======================================================================================================================================================
	// ==setSimplFileLogDelim==
	public void setSimplFileLogDelim(String delim) {
		// Any string is accepted, null or empty included.
		SimplFileLogFilDelim = delim;
	} // setSimplFileLogDelim
	


	// ============================================================================================
	// ==getSimplFileLogDelim==
	public String getSimplFileLogDelim() {return SimplFileLogFilDelim;}
	
	// ==SimplFileLogFilDelim==
	// ============================================================================================


	// ============================================================================================
	// ==SimplFileLogMarker==
	// ======================================================================================================================================================
	// ==setSimplFileLogLogMarker==
	public void setSimplFileLogLogMarker(String logMarker) {
		// Stored as given; the constructor starts it as an empty string.
		SimplFileLogMarker = logMarker;
	} // setSimplFileLogLogMarker
	


	// ============================================================================================
	// ==getSimplFileLogLogMarker==
	public String getSimplFileLogLogMarker() {return SimplFileLogMarker;}
	
	// ==SimplFileLogMarker==
	// ============================================================================================

	
	// ============================================================================================
	// ==SimplFileLogLogModus==
	// ======================================================================================================================================================
	// ==setSimplFileLogLogModus==
	public void setSimplFileLogLogModus(int logModus) {
		// No range check; any int is kept.
		SimplFileLogLogModus = logModus;
	} // setSimplFileLogLogModus
	


	// ============================================================================================
	// ==getSimplFileLogLogModus==
	public int getSimplFileLogLogModus() {return SimplFileLogLogModus;}
	
	// ==SimplFileLogLogModus==
	// ============================================================================================
	


	// ============================================================================================
	// ==set_doOnlyDebugLogOutput==
	public int set_doOnlyDebugLogOutput(int setVal) {

		try {   
			// The requested value is accepted only while the file-log flag is above 0; otherwise 0
			// is stored. The stored value is returned, so a caller can see a refusal. Example:
			// flag 0 and setVal 1 store and return 0.
			if (getSimplFileLogDoTransfDatSnflk() > 0) {
				doOnlyDebugLogOutput = setVal;
			} else {
				doOnlyDebugLogOutput = 0;
			}
		} catch(Throwable t) {
			// Any Throwable is printed and -1 is returned instead of the stored value.
			t.printStackTrace();
            System.out.println(t);
            return -1;
		}
		return doOnlyDebugLogOutput;
	} // set_doOnlyDebugLogOutput


	// ============================================================================================
	// ==get_doOnlyDebugLogOutput==
	public int get_doOnlyDebugLogOutput() {return doOnlyDebugLogOutput;}

	// ==set_doOnlyDebugLogOutput==
	// ============================================================================================



	// #############################



	// ###########################################################################
	public int      activateSimplFileLogAndCreateLogPathFile(String path, String fileNameWithoutStartingTimestamp, String fileLogMarker, String fileLogDelimiter, int loggingModus, int timeStampType, int doInfoPrints ) {
		//return   0 = Ok
		//        -1 = UnknownProblem
		//       -10 = path and/or file name too short (logging deactivated)
		//       -20 = name time stamp length not sufficient
		//       -30 = I/O-Error
		//       -40 = File was  NOT  created
		//
		//     -500 = MethodExecutionNotSuccessful [Throwable]
		

		int      iRetVal  = -1;    //starts with default code (-1 ~ UnknownProblem)
		String   fctNam   = "activateSimplFileLogAndCreateLogPathFile";

		try {

				errFctNamCodeMsg.setErrFctNamCodeMsg( fctNam, -1, "Start-1" );

				// State is cleared before any check so that a failed or partial run leaves logging
				// off; only the success branch sets it again.
				setSimplFileLogFile( null );
				setSimplFileLogPathFile( "" );
				setSimplFileLogDoTransfDatSnflk( 0 );   // 0 = NO-Logging

				String   locErrMsg = fctNam + " - ERROR";

			// Both strings need at least two characters; a null argument throws here and ends in
			// the Throwable catch with -500.
			if( path.length() > 1  &&  fileNameWithoutStartingTimestamp.length() > 1 ) {
				{


					errFctNamCodeMsg.setErrFctNamCodeMsg( fctNam, -1, "Start-2" );


					// The helper returns yyyy-MM-dd_HH-mm-ss in UTC, 19 characters, or null on
					// failure; a null result makes the length check below throw, which also leads
					// to -500.
					String   filNamTimeStmp = getCurrentDateTimeStampStringForFileNames(); // format: 2016-07-12_11-43-19

					if( filNamTimeStmp.length() == 19) {

						if( doInfoPrints > 0 ) { System.out.println( "Java-Log-File-Name-Timestamp [original] = " + filNamTimeStmp ); }

						int   tmpTiStLen = filNamTimeStmp.length();

						// Trims from the end of the 19-character stamp: type 1 cuts 3 characters
						// leaving 16 (to the minute), type 2 cuts 6 leaving 13 (to the hour), any
						// other non-zero type cuts 9 leaving the 10-character date. A coarser
						// stamp lets runs in the same minute, hour or day share one file.
						if( timeStampType == 0 ) {  // value 0 => use full timestamp
						} else if( timeStampType == 1 ) {
							filNamTimeStmp = filNamTimeStmp.substring( 0, (tmpTiStLen-3) ); // value 1 => short timestamp => without seconds  -- 2016-07-12_11-43
						} else if( timeStampType == 2 ) {
							filNamTimeStmp = filNamTimeStmp.substring( 0, (tmpTiStLen-6) ); // value 2 => short timestamp => without minutes  -- 2016-07-12_11
						} else {
							filNamTimeStmp = filNamTimeStmp.substring( 0, (tmpTiStLen-9) ); // other values => date only                      -- 2016-07-12
						}

						if( doInfoPrints > 0 ) { System.out.println( "Java-Log-File-Name-Timestamp [adopted]  = " + filNamTimeStmp ); }


						// No separator is inserted, so path must end with one, and the suffix
						// follows the stamp directly.
						String 		logPathFile = path + filNamTimeStmp + fileNameWithoutStartingTimestamp;
						File 		theFile          = null;

						// Names of 15 characters or fewer skip creation entirely; iRetVal then
						// stays -1 and the generic locErrMsg is reported below.
						if( logPathFile.length() > 15 ) {

							try {

								theFile  = new java.io.File( logPathFile );

								// getParentFile() is null when the name has no directory part,
								// which throws and yields -500; the result of mkdirs() is ignored
								// because the exists() check below decides.
								theFile.getParentFile().mkdirs();
								if( ! theFile.exists() ) {
									theFile.createNewFile();
								}

								// An existing file is reused unchanged, so a second activation
								// with the same stamp appends to the same file.
								if( theFile.exists() ) {
									if( doInfoPrints > 0 ) { System.out.println( "File-Object exists: [" + theFile + "]." ); }

									iRetVal = 0;
									errFctNamCodeMsg.setErrFctNamCodeMsg( fctNam, iRetVal, "OK\tFile-Object exists\t[" + theFile + "]" );
									setSimplFileLogFile(theFile);
									setSimplFileLogPathFile(logPathFile);

									// Modes 1 to 6 are stored and anything else stores 0; the
									// writer below only writes in mode 1.
									if( loggingModus >= 1  &&  loggingModus <= 6 ) {
										setSimplFileLogDoTransfDatSnflk(loggingModus);
									} else {
										setSimplFileLogDoTransfDatSnflk(0);
									}

									// A null delimiter throws here and ends in -500.
									if( fileLogDelimiter.length() < 1 ) {
										setSimplFileLogDelim( "\t" );     // default: tab (If no string given from outside)
									} else {
										setSimplFileLogDelim( fileLogDelimiter );       // string given from outside (NO VALIDATION here!)
									}

									setSimplFileLogLogMarker(fileLogMarker);

								} else {
									System.out.println( "ERROR - Creation of Log-File FAILED [" + theFile + "]." );

									iRetVal = -40;
									locErrMsg = "ERROR\tCreation of Log-File\tFAILED\t[" + theFile + "]";
								}
							} catch( IOException e ) {
								System.err.println( "ERROR - IOException - creating log-file '" + logPathFile + "'." );
								e.printStackTrace();
								iRetVal = -30;
								locErrMsg = "IO-ERROR\tCreating Log-File FAILED\t[" + logPathFile + "]";
							}
						}
					} else {   // filNamTimeStmp.length() != 19 -- the automatic timestamp function did not work as expected
						setSimplFileLogDoTransfDatSnflk( 0 );
						setSimplFileLogPathFile( "" );
						iRetVal = -20;
						locErrMsg = "ERROR\tfile name time stamp length\t'" + filNamTimeStmp.length() + " / '" + filNamTimeStmp + "'\tnot sufficient\tlogging deactivated";
					}
				}
			} else {
					setSimplFileLogDoTransfDatSnflk( 0 );
					setSimplFileLogPathFile( "" );
					iRetVal = -10;
					locErrMsg = "ERROR\tpath length\t['" + path.length() + " / '" + path + "']\tand/or file name without time stamp\t[" + fileNameWithoutStartingTimestamp.length() + " / '" + fileNameWithoutStartingTimestamp + "']\ttoo short - logging deactivated";
			}

			// Any non-zero code other than -500 resets file, path, mode and marker, so later write
			// calls return 1 instead of writing to an earlier file; the delimiter keeps its old
			// value.
			if( iRetVal != 0 ) {
				errFctNamCodeMsg.setErrFctNamCodeMsg( fctNam, iRetVal, locErrMsg );

				setSimplFileLogFile( null );
				setSimplFileLogPathFile( "" );
				setSimplFileLogDoTransfDatSnflk( 0 );
				setSimplFileLogLogMarker( "" );

				System.out.println(fctNam + " - " + locErrMsg + "\n");

			}


		} catch( Throwable t ) {
			// This path neither resets the log state nor keeps the earlier code; it records -1 in
			// the status while returning -500.
			iRetVal = -500; // MethodExecutionNotSuccessful [Throwable]
			t.printStackTrace();
			System.out.println(t);
			setErrFctNamCodeMsg( fctNam, -1, "ERROR [Throwable] - " + t.getMessage() );
			
		}

		return iRetVal;
	}   // activateSimplFileLogAndCreateLogPathFile





	// ###########################################################################
	public int      activateSimplFileLogAndCreateLogPathFileOpt( int option, String path, String fileNameWithoutStartingTimestamp, String fileLogMarker, String fileLogDelimiter, int loggingModus, int timeStampType, int doInfoPrints ) {
		//return   0 = Ok
		//        -1 = UnknownProblem
		//       -10 = path and/or file name too short (logging deactivated)
		//       -20 = name time stamp length not sufficient
		//       -30 = I/O-Error
		//       -40 = File 'main' was  NOT  created
		//       -42 = opt-LogFile does not exist
		//       -44 = opt-LogFile exists but the result is still not ok
		//
		//     -500 = MethodExecutionNotSuccessful [Throwable]
		
		
		int      iRetVal  = -1;    //starts with default code (-1 ~ UnknownProblem)
		String   fctNam   = "activateSimplFileLogAndCreateLogPathFileOpt";
		
		try {

				errFctNamCodeMsg.setErrFctNamCodeMsg( fctNam, -1, "Start-1" );

				setSimplFileLogFile( null );
				setSimplFileLogPathFile( "" );
				setSimplFileLogDoTransfDatSnflk( 0 );   // 0 = NO-Logging

				String   locErrMsg = fctNam + " - ERROR";

				// If APPDATA is unset, getenv returns null and the concatenation yields a path
				// that begins with the text null.
				String   path_WinUsrAppDat = System.getenv("APPDATA") + "\\tcVISION\\RDRS_Agent_Logs\\";    //   %APPDATA%

				errFctNamCodeMsg.setErrFctNamCodeMsg( fctNam, -1, "Start-2\t[path_WinUsrAppDat='"+path_WinUsrAppDat+"']" );



				// Bit flags are tested independently: 0x01 adds a second existence check, 0x10
				// swaps the directory, 0x80 prints and records the resulting path. For example
				// option 0x91 enables all three, and 0x00 behaves like
				// activateSimplFileLogAndCreateLogPathFile.
				int      optionSelect01 = option & 0x01;  // check the optional log file, too
				int      optionSelect10 = option & 0x10;  // use the %APPDATA% location instead of the given path
				int      optionSelect80 = option & 0x80;  // select DebugModus - special extra INFO output


			if( path.length() > 1  &&  fileNameWithoutStartingTimestamp.length() > 1 ) {
				{



					errFctNamCodeMsg.setErrFctNamCodeMsg( fctNam, -1, "Start-3" );



					String   filNamTimeStmp = getCurrentDateTimeStampStringForFileNames(); // format: 2016-07-12_11-43-19

					if( filNamTimeStmp.length() == 19) {

						if( doInfoPrints > 0 ) { System.out.println( "Java-Log-File-Name-Timestamp [original] = " + filNamTimeStmp ); }

						int   tmpTiStLen = filNamTimeStmp.length();

						if( timeStampType == 0 ) {  // value 0 => use full timestamp
						} else if( timeStampType == 1 ) {
							filNamTimeStmp = filNamTimeStmp.substring( 0, (tmpTiStLen-3) ); // value 1 => short timestamp => without seconds  -- 2016-07-12_11-43
						} else if( timeStampType == 2 ) {
							filNamTimeStmp = filNamTimeStmp.substring( 0, (tmpTiStLen-6) ); // value 2 => short timestamp => without minutes  -- 2016-07-12_11
						} else {
							filNamTimeStmp = filNamTimeStmp.substring( 0, (tmpTiStLen-9) ); // other values => date only                      -- 2016-07-12
						}

						if( doInfoPrints > 0 ) { System.out.println( "Java-Log-File-Name-Timestamp [adopted]  = " + filNamTimeStmp ); }


						String 		logPathFile = "";
						String 		optLogFilNam = "";
							// optLogFilNam is built from the same parts as logPathFile in both
							// branches, so both name the same file.
							if( optionSelect10 == 0x10 ) {
								logPathFile = path_WinUsrAppDat + filNamTimeStmp + fileNameWithoutStartingTimestamp;

								optLogFilNam = path_WinUsrAppDat + filNamTimeStmp + fileNameWithoutStartingTimestamp;
							} else {
								logPathFile = path + filNamTimeStmp + fileNameWithoutStartingTimestamp;

								optLogFilNam = path + filNamTimeStmp + fileNameWithoutStartingTimestamp;
							}
						File 		theFile = null;
						File 		theFileOpt = null;


						if( logPathFile.length() > 15 ) {

							try {

								theFile  = new java.io.File( logPathFile );

								theFile.getParentFile().mkdirs();
								if( ! theFile.exists() ) {
									theFile.createNewFile();
								}

								if( theFile.exists() ) {
									if( doInfoPrints > 0 ) { System.out.println( "File-Object exists: [" + theFile + "]." ); }

									iRetVal = 0;
									errFctNamCodeMsg.setErrFctNamCodeMsg( fctNam, iRetVal, "OK\tFile-Object exists\t[" + theFile + "]" );
									setSimplFileLogFile(theFile);
									setSimplFileLogPathFile(logPathFile);

									if( loggingModus >= 1  &&  loggingModus <= 6 ) {
										setSimplFileLogDoTransfDatSnflk(loggingModus);
									} else {
										setSimplFileLogDoTransfDatSnflk(0);
									}

									if( fileLogDelimiter.length() < 1 ) {
										setSimplFileLogDelim( "\t" );     // default: tab (If no string given from outside)
									} else {
										setSimplFileLogDelim( fileLogDelimiter );       // string given from outside (NO VALIDATION here!)
									}

									setSimplFileLogLogMarker(fileLogMarker);

								} else {
									System.out.println( "ERROR - Creation of Log-File FAILED [" + theFile + "]." );

									iRetVal = -40;
									locErrMsg = "ERROR\tCreation of Log-File\tFAILED\t[" + theFile + "]";
								}
								
								
									// Runs after success and after -40 alike. After a successful
									// creation the file exists and iRetVal stays 0; after -40 it
									// becomes 0 only if the file exists by now, and a missing file
									// gives -42.
									if( optionSelect01 == 0x01 ) {  // check the optional log file, too
										
										theFileOpt = new java.io.File( optLogFilNam );
										if( theFileOpt.exists() ) {
											if( doInfoPrints > 0 ) { System.out.println( "File-Object exists [opt]: [" + theFileOpt + "]." ); }
											
											// Repeats the success settings so that a file found
											// now is configured exactly as in the main branch.
											if( iRetVal == -40 ) {
												iRetVal = 0;
												errFctNamCodeMsg.setErrFctNamCodeMsg( fctNam, iRetVal, "OK\tFile-Object exists [opt]\t[" + theFile + "]" );
												setSimplFileLogFile(theFile);
												setSimplFileLogPathFile(logPathFile);
												
												if( loggingModus >= 1  &&  loggingModus <= 6 ) {
													setSimplFileLogDoTransfDatSnflk(loggingModus);
												} else {
													setSimplFileLogDoTransfDatSnflk(0);
												}
												
												if( fileLogDelimiter.length() < 1 ) {
													setSimplFileLogDelim( "\t" );     // default: tab (If no string given from outside)
												} else {
													setSimplFileLogDelim( fileLogDelimiter );       // string given from outside (NO VALIDATION here!)
												}
												
												setSimplFileLogLogMarker(fileLogMarker);

											} else if( iRetVal != 0 ) {
												iRetVal = -44;
											}

										} else {
											 // -42 replaces the earlier code, while locErrMsg
											 // still holds whatever text was set before and is
											 // reported below.
											 iRetVal = -42;
										}
									}
								
							} catch( IOException e ) {
								System.err.println( "ERROR - IOException - creating log-file '" + logPathFile + "'." );
								e.printStackTrace();
								
								iRetVal = -30;
								locErrMsg = "IO-ERROR\tCreating Log-File FAILED\t[" + logPathFile + "]";
								}
						}
					} else {   // filNamTimeStmp.length() != 19 -- the automatic timestamp function did not work as expected
						setSimplFileLogDoTransfDatSnflk( 0 );
						setSimplFileLogPathFile( "" );
						iRetVal = -20;
						locErrMsg = "ERROR\tfile name time stamp length\t'" + filNamTimeStmp.length() + " / '" + filNamTimeStmp + "'\tnot sufficient\tlogging deactivated";
					}
					
					
					// Runs for every outcome inside the length check, including failures; since
					// the path was cleared at start and is only set on success, the printed path
					// is empty whenever setup did not succeed.
					if( optionSelect80 == 0x80) {  // select DebugModus - special extra INFO output
						String   infoMsg = "{A} Opt-Log-Init - log-path-file='" + getSimplFileLogPathFile() + "'";
						errFctNamCodeMsg.setErrFctNamCodeMsg( fctNam, iRetVal, infoMsg );
						
						
						System.out.println( "'" + fctNam + "' - [" + iRetVal + "] - " + infoMsg + " ");
						
					}
					
				}
			} else {
					setSimplFileLogDoTransfDatSnflk( 0 );
					setSimplFileLogPathFile( "" );
					iRetVal = -10;
					locErrMsg = "ERROR\tpath length\t['" + path.length() + " / '" + path + "']\tand/or file name without time stamp\t[" + fileNameWithoutStartingTimestamp.length() + " / '" + fileNameWithoutStartingTimestamp + "']\ttoo short - logging deactivated";
			}

			// Same reset as in the simpler activate method; on success the state set above stays
			// in place.
			if( iRetVal != 0 ) {
				errFctNamCodeMsg.setErrFctNamCodeMsg( fctNam, iRetVal, locErrMsg );

				setSimplFileLogFile( null );
				setSimplFileLogPathFile( "" );
				setSimplFileLogDoTransfDatSnflk( 0 );
				setSimplFileLogLogMarker( "" );

				System.out.println(fctNam + " - " + locErrMsg + "\n");

			}


		} catch( Throwable t ) {
			iRetVal = -500; // MethodExecutionNotSuccessful [Throwable]
			t.printStackTrace();
			System.out.println(t);
			setErrFctNamCodeMsg( fctNam, -1, "ERROR [Throwable] - " + t.getMessage() );
		}

		return iRetVal;
	}   // activateSimplFileLogAndCreateLogPathFileOpt





	// ###########################################################################
	public String   getCurrentDateTimeStampStringForFileNames() {

		String   dateTimeStrg = "";

		try {

			boolean   bDoSomeInfoPrints = false;    		//TEST enable switch


			Instant   currDateTime = Instant.now();
			// 2022-03-07T06:53:38.743342900Z  becomes  2022-03-07_06-53-38

			dateTimeStrg = currDateTime.toString();
			// Instant.toString gives ISO-8601 in UTC with 0, 3, 6 or 9 fraction digits. After
			// dropping Z, turning T into an underscore and colons into hyphens, the first 19
			// characters hold date and time, so substring drops the fraction and the name contains
			// no colons.
			dateTimeStrg = dateTimeStrg.replaceAll( "Z", "" ).replaceAll( "T", "_" ).replaceAll( ":", "-" ).substring(0, 19);

			if( bDoSomeInfoPrints ) { System.out.println( "Timestamp = " + dateTimeStrg ); }


		}	catch (Throwable t) {
			// Callers receive null rather than an empty string and must treat it as failure.
			dateTimeStrg = null;
			t.printStackTrace();
			System.out.println(t);
		}


		return  dateTimeStrg;
	}   //  getCurrentDateTimeStampStringForFileNames



	// ###########################################################################
	// routine will only produce output if the Log-File is configured as active 
	public int      doSimplFileLogMsgIfLogActive( String firstLogMsg, Object ... params ) {
		
		int    	iRetVal = -1;     // 0 = Ok
		//                  1 = logging not active
		//                -10 = NO File object
		//                -20 = I/O-Error while closing file stream(s)
		//                -30 = I/O-Error while writing data
		//                -50 = General Exception
		//		         -500 = MethodExecutionNotSuccessful [Throwable]
		
		String	fctNam = "doSimplFileLogMsgIfLogActive";
		
		try {

			// Set above 0 to print an extra line to stdout before the stack trace in the write and
			// close handlers.
			int      doInfoPrintsInErrCase = 0;    // Diagnostic in case of error (0 = None)

			int      logActive = getSimplFileLogDoTransfDatSnflk();

			try {


			// Only mode 1 writes; mode 0 and modes 2 to 6, which activation also accepts, return 1
			// without touching the file.
			if( logActive == 1 ) {

				// The previous entry's name, message and code are read before this method
				// overwrites the status, so the success record carries them forward together with
				// the write result.
				String  oldErrFctNam = errFctNamCodeMsg.getErrFctNam();
				File  theLogFile = getSimplFileLogFile();

				if( theLogFile != null ) {  // Open file in append mode

					String   logFilDelim = getSimplFileLogDelim();

					String   currErrMsg = "[" + oldErrFctNam + "]\t" + errFctNamCodeMsg.getErrMsg() + "\t";
					int      currErrCod = errFctNamCodeMsg.getErrCode();

						Instant   currDateTime = Instant.now();

						String   dateTimeStrg = currDateTime.toString();
									// format: 2016-07-12T11:51:42.314441Z

						dateTimeStrg = dateTimeStrg.replaceAll( "Z", "" ).replaceAll( "T", "\t" );    // format: 2016-07-12T11:51:42.314441Z became: 2016-07-12\t11:51:42.314441

						// Instant.toString omits the fraction when it is zero, leaving 19
						// characters once T becomes a tab, so .000 is added to reach 23. Zeros
						// then pad to 29: three fraction digits give 23 characters and 6 zeros,
						// six digits give 26 and 3 zeros, nine digits are already 29.
						if( dateTimeStrg.length() < 20) {
							dateTimeStrg = dateTimeStrg + ".000";
						}    // extend intended length to minimum 23 digits for easier effective reading
						if( dateTimeStrg.length() < 29) {
							int diff = 29-dateTimeStrg.length();

							dateTimeStrg = dateTimeStrg + "0".repeat(diff);
						}    // extend intended length to fixed length of 29 digits [format: 2023-01-19\t12:34:56.123456000]

						String   allParamsForLogging = "";
						// a parameter set as 'null' ends the collecting of parameters
						try{
							// Each parameter is followed by the delimiter, so a non-empty list
							// leaves a trailing delimiter before the newline; primitive arguments
							// arrive boxed and print through their toString.
							for (Object obj : params) {
								allParamsForLogging = allParamsForLogging + obj.toString() + logFilDelim;
							}
						}catch (Exception exceptionCreatingString){
							System.err.println("ERROR in '" + fctNam + "' during creating string from parameters ['" + firstLogMsg + "']" );
							exceptionCreatingString.printStackTrace();
						}



					// Four fields: timestamp (itself holding a tab between date and time), marker,
					// first message and parameters. Newlines in the parameters become " ; " so one
					// call stays one line, but newlines in firstLogMsg or the marker are kept.
					String   stringData =
							dateTimeStrg                                    // element 01
							+ logFilDelim
							+ getSimplFileLogLogMarker()                    // element 02
							+ logFilDelim
							+ firstLogMsg                                   // element 03
							+ logFilDelim
							+ allParamsForLogging.replaceAll( "\n", " ; " ) // element 04 -> the rest
							+ "\n";


					FileOutputStream fileOutStrm = null;
					BufferedOutputStream buffOutStrm = null;
					try {
						// A fresh append-mode stream is opened and closed on every call, so no
						// handle is held between calls and each line reaches the file when close()
						// flushes the buffer.
						fileOutStrm = new FileOutputStream( theLogFile, true );
						buffOutStrm = new BufferedOutputStream( fileOutStrm );

						// getBytes() encodes with the platform default charset.
						byte[] bytesToWrite = stringData.getBytes();
						buffOutStrm.write( bytesToWrite );

						iRetVal = 0;
						// The success record keeps the prior code, not 0, and appends the old
						// message, result and stringData.length(), which counts characters and can
						// differ from the number of bytes written.
						errFctNamCodeMsg.setErrFctNamCodeMsg( fctNam, currErrCod, currErrMsg + logFilDelim + iRetVal + logFilDelim + "all message data bytes written" + logFilDelim + stringData.length() );

					} catch (Exception ex) {
						if( doInfoPrintsInErrCase > 0 ) { System.out.println(fctNam + " - ERROR while writing data:"); }
						ex.printStackTrace();
						iRetVal = -30;
						errFctNamCodeMsg.setErrFctNamCodeMsg( fctNam, iRetVal, "ERROR\twhile writing data [" + ex.toString() + "]" + logFilDelim + " // // " + logFilDelim + "{{" + currErrCod + "}}" + logFilDelim + currErrMsg );

					} finally {
						try {
							// The buffered stream is closed first so that its flush reaches the
							// file stream; a close failure replaces an earlier 0 or -30 with -20.
							if( buffOutStrm != null ) { buffOutStrm.close(); }
							if( fileOutStrm != null ) { fileOutStrm.close(); }
						} catch (IOException ex) {
							if( doInfoPrintsInErrCase > 0 ) { System.out.println(fctNam + " - ERROR during close of file stream(s):"); }
							ex.printStackTrace();
							iRetVal = -20;
							errFctNamCodeMsg.setErrFctNamCodeMsg( fctNam, iRetVal, "I/O-ERROR\tduring closing file stream(s)" + logFilDelim + " // // " + logFilDelim + "{{" + currErrCod + "}}" + logFilDelim + currErrMsg );
						}
					}



				} else {
					// -10 means the mode is 1 but no file object is stored.
					iRetVal = -10;
					errFctNamCodeMsg.setErrFctNamCodeMsg( fctNam, iRetVal, "ERROR\tNO File object\tbut logging is set active!" );
				}
			} else {
				// also a kind of error - but only logging problem 
				iRetVal = 1;
			}


		} catch (Exception ex) {
			// Exceptions outside the write block end here with -50; Errors pass on to the outer
			// Throwable handler and give -500.
			iRetVal = -50;
			String   infStrg = "ERROR (Exception)\t" + ex.toString();
			setErrFctNamCodeMsg( fctNam, iRetVal, infStrg );
			
		}
		
		} catch( Throwable t ) {
			iRetVal = -500; // MethodExecutionNotSuccessful [Throwable]
			t.printStackTrace();
			System.out.println(t);
			setErrFctNamCodeMsg( fctNam, -1, "ERROR [Throwable] - " + t.getMessage() );
			
		}

		return iRetVal;

	}   // doSimplFileLogMsgIfLogActive

	
	
	// ###########################################################################
	public int      doSimplFileLogOneStringIfLogActive( String firstLogMsg, String oneString ) {
		
		int    	iRetVal = -1;     // 0 = Ok
		//                  1 = logging not active
		//                -10 = NO File object
		//                -20 = I/O-Error while closing file stream(s)
		//                -30 = I/O-Error while writing data
		//                -50 = General Exception
		//		         -500 = MethodExecutionNotSuccessful [Throwable]
		
		String	fctNam = "doSimplFileLogOneStringIfLogActive";

		try {
		
		
			// Checks the mode itself and returns 1 without calling the general writer, so nothing
			// is formatted when logging is off; in mode 1 the result is exactly the writer's code.
			int      logActive = getSimplFileLogDoTransfDatSnflk();
			
			if( logActive == 1 ) {
				
				iRetVal = doSimplFileLogMsgIfLogActive( firstLogMsg, oneString );
				
			} else {
				// also a kind of error - but only logging problem 
				iRetVal = 1;
			}

		} catch( Throwable t ) {
			iRetVal = -500; // MethodExecutionNotSuccessful [Throwable]
			t.printStackTrace();
			System.out.println(t);
			setErrFctNamCodeMsg( fctNam, -1, "ERROR [Throwable] - " + t.getMessage() );
			
		}

		return iRetVal;
		
	}   // doSimplFileLogOneStringIfLogActive
	
	

	// ###########################################################################
	public int      doSimplFileLogOneStringOneIntIfLogActive( String firstLogMsg, String oneString, int oneInteger ) {
		
		int    	iRetVal = -1;     // 0 = Ok
		//                  1 = logging not active
		//                -10 = NO File object
		//                -20 = I/O-Error while closing file stream(s)
		//                -30 = I/O-Error while writing data
		//                -50 = General Exception
		//		         -500 = MethodExecutionNotSuccessful [Throwable]
		
		String	fctNam = "doSimplFileLogOneStringOneIntIfLogActive";

		try {
		
		
			int      logActive = getSimplFileLogDoTransfDatSnflk();
			
			if( logActive == 1 ) {
				
				// oneInteger is boxed into an Integer, so 42 is logged as the field 42 followed by
				// the delimiter.
				iRetVal = doSimplFileLogMsgIfLogActive( firstLogMsg, oneString, oneInteger );
				
			} else {
				// also a kind of error - but only logging problem 
				iRetVal = 1;
			}

		} catch( Throwable t ) {
			iRetVal = -500; // MethodExecutionNotSuccessful [Throwable]
			t.printStackTrace();
			System.out.println(t);
			setErrFctNamCodeMsg( fctNam, -1, "ERROR [Throwable] - " + t.getMessage() );
			
		}

		return iRetVal;
		
	}   // doSimplFileLogOneStringOneIntIfLogActive
	
	

	// ###########################################################################
	public int      doSimplFileLogOneStringOneLongIfLogActive( String firstLogMsg, String oneString, long oneLong ) {
		
		int    	iRetVal = -1;     // 0 = Ok
		//                  1 = logging not active
		//                -10 = NO File object
		//                -20 = I/O-Error while closing file stream(s)
		//                -30 = I/O-Error while writing data
		//                -50 = General Exception
		//		         -500 = MethodExecutionNotSuccessful [Throwable]
		
		String	fctNam = "doSimplFileLogOneStringOneLongIfLogActive";

		try {
		
		
			int      logActive = getSimplFileLogDoTransfDatSnflk();
			
			if( logActive == 1 ) {
				
				// oneLong is boxed into a Long and written in plain decimal without a suffix.
				iRetVal = doSimplFileLogMsgIfLogActive( firstLogMsg, oneString, oneLong );
				
			} else {
				// also a kind of error - but only logging problem 
				iRetVal = 1;
			}

		} catch( Throwable t ) {
			iRetVal = -500; // MethodExecutionNotSuccessful [Throwable]
			t.printStackTrace();
			System.out.println(t);
			setErrFctNamCodeMsg( fctNam, -1, "ERROR [Throwable] - " + t.getMessage() );
			
		}

		return iRetVal;
		
	}   // doSimplFileLogOneStringOneLongIfLogActive
	
	
	
	// ###########################################################################
	public int      doSimplFileLogOneStringOneFloatIfLogActive( String firstLogMsg, String oneString, float oneFloat ) {
		
		int    	iRetVal = -1;     // 0 = Ok
		//                  1 = logging not active
		//                -10 = NO File object
		//                -20 = I/O-Error while closing file stream(s)
		//                -30 = I/O-Error while writing data
		//                -50 = General Exception
		//		         -500 = MethodExecutionNotSuccessful [Throwable]
		
		String	fctNam = "doSimplFileLogOneStringOneFloatIfLogActive";

		try {
		
		
			int      logActive = getSimplFileLogDoTransfDatSnflk();
			
			if( logActive == 1 ) {
				
				// The float is boxed and printed by Float.toString, so 1.5f logs as 1.5 and very
				// large or small values switch to exponent form such as 1.0E10.
				iRetVal = doSimplFileLogMsgIfLogActive( firstLogMsg, oneString, oneFloat );
				
			} else {
				// also a kind of error - but only logging problem 
				iRetVal = 1;
			}

		} catch( Throwable t ) {
			iRetVal = -500; // MethodExecutionNotSuccessful [Throwable]
			t.printStackTrace();
			System.out.println(t);
			setErrFctNamCodeMsg( fctNam, -1, "ERROR [Throwable] - " + t.getMessage() );
			
		}

		return iRetVal;
		
	}   // doSimplFileLogOneStringOneFloatIfLogActive
	
	
	
	/**
	 * Writes one entry only when getSimplFileLogDoTransfDatSnflk returns exactly 1, delegating to
	 * doSimplFileLogMsgIfLogActive and passing its code through. Any other switch value gives 1
	 * with nothing written. A Throwable returns -500 while the error record gets code -1.
	 */
	public int doSimplFileLogOneStringOneDoubleIfLogActive(String firstLogMsg, String oneString, double oneDouble) {
		int iRetVal = -1;
		String fctNam = "doSimplFileLogOneStringOneDoubleIfLogActive";
		try {
			int logActive = getSimplFileLogDoTransfDatSnflk();
			if (logActive == 1) {
				iRetVal = doSimplFileLogMsgIfLogActive(firstLogMsg, oneString, oneDouble);
			}
			else {
				iRetVal = 1;
			}
		}
		catch (Throwable t) {
			iRetVal = -500;
			t.printStackTrace();
			System.out.println(t);
			setErrFctNamCodeMsg(fctNam, -1, "ERROR [Throwable] - "+t.getMessage());
		}
		return iRetVal;
	}	// public int doSimplFileLogOneStringOneDoubleIfLogActive(String firstLogMsg, String oneString, double oneDouble)
	
	
	/**
	 * Appends one record to the log file and stores the previous error state with the outcome.
	 * Return codes: 1 logging off, 0 written and closed, -10 no log file, -30 write failed, -20
	 * close failed, -50 other exception, -500 Throwable.
	 */
	public int doSpecSimpleFileLogMsgForQuitCurrMethImmediately(String firstLogMsg, String strVal1, String strVal2) {
		int iRetVal = -1;
		String fctNam = "doSpecSimpleFileLogMsgForQuitCurrMethImmediately";
		try {
			int doInfoPrintsInErrCase = 0;
			int logActive = getSimplFileLogDoTransfDatSnflk();
			try {
				if (logActive == 1) {
					// Read before anything is written, because every branch below overwrites the
					// holder and the old name and message must go into the new entry.
					String oldErrFctNam = this.errFctNamCodeMsg.getErrFctNam();
					
					File theLogFile = getSimplFileLogFile();
					 
					if (theLogFile != null) {
						String logFilDelim = getSimplFileLogDelim();
						
						String currErrMsg = "[" + oldErrFctNam + "]\t" + this.errFctNamCodeMsg.getErrMsg() + "\t";
						int currErrCod = this.errFctNamCodeMsg.getErrCode();
						
						Instant currDateTime = Instant.now();
						String dateTimeStrg = currDateTime.toString();
						// Drops the trailing Z and turns the T separator into a tab, so date and
						// time land in separate tab-delimited columns.
						dateTimeStrg = dateTimeStrg.replaceAll("Z", "").replaceAll("T", "\t");
						
						// Instant.toString() omits the fraction when it is zero
						if (dateTimeStrg.length() < 20) {
							// A whole-second instant gives yyyy-MM-dd, a tab, then HH:mm:ss, which
							// is 19 characters. The padding keeps the time at millisecond width. A
							// printed fraction has at least three digits, so longer strings are
							// left alone.
							dateTimeStrg = dateTimeStrg + ".000";
						}
						
						String allParamsForLogging = "";
						// The log marker also separates the two values inside the last column:
						// strVal1 "a" and strVal2 "b" become a, marker, b.
						allParamsForLogging = strVal1 + getSimplFileLogLogMarker() + strVal2;
						
						String stringData = "";
						
						// Line breaks are flattened so each record stays on one line. With a CR/LF
						// pair, "x\r\ny" becomes "x ; y", since each LF turns into " ; " and each
						// CR is dropped.
						if (allParamsForLogging.contains("\n\r") || allParamsForLogging.contains("\r\n")) {
							stringData = dateTimeStrg + logFilDelim + getSimplFileLogLogMarker() + logFilDelim + firstLogMsg + logFilDelim + allParamsForLogging.replaceAll("\n", " ; ").replaceAll("\r", "") + "\n";
						}
						else if (allParamsForLogging.contains("\n")) {	//Contains newline but no CR/LF pair
							// Only LF without a pair: "x\nyz" becomes "x ; yz". A CR that occurs
							// in the same text but not beside an LF stays in place.
							stringData = dateTimeStrg + logFilDelim + getSimplFileLogLogMarker() + logFilDelim + firstLogMsg + logFilDelim + allParamsForLogging.replaceAll("\n", " ; ") + "\n";
						}
						else {
							// Reached with bare CRs or no breaks at all; each CR becomes " ; ",
							// and text without breaks passes unchanged.
							stringData = dateTimeStrg + logFilDelim + getSimplFileLogLogMarker() + logFilDelim + firstLogMsg + logFilDelim + allParamsForLogging.replaceAll("\r", " ; ") + "\n";
						}
						
						FileOutputStream fileOutStrm = null;
						BufferedOutputStream buffOutStrm = null;
						
						try {
							//Second parameter "true" - append
							fileOutStrm = new FileOutputStream(theLogFile, true);
							buffOutStrm = new BufferedOutputStream(fileOutStrm);
							// getBytes uses the platform default charset, so the byte count can
							// differ from stringData.length(), which is the figure the success
							// message reports.
							byte[] bytesToWrite = stringData.getBytes();
							buffOutStrm.write(bytesToWrite);
							// Set before the streams close; a failing close in the finally block
							// replaces it with -20.
							iRetVal = 0;
							// On success the holder takes this function's name but keeps the
							// previous code. Its message chains the old name and message, the
							// return code, a note and the record's character count, joined by the
							// log delimiter.
							this.errFctNamCodeMsg.setErrFctNamCodeMsg(fctNam, currErrCod, currErrMsg + logFilDelim + iRetVal + logFilDelim + "all message data bytes written" + logFilDelim + stringData.length());
						}
						catch (Exception ex) {
							if (doInfoPrintsInErrCase > 0) {
								System.out.println(fctNam + " - ERROR while writing data:");
							}
							ex.printStackTrace();
							iRetVal = -30;
							// The failure entry carries the exception text, then the previous code
							// wrapped in double braces, then the previous message.
							this.errFctNamCodeMsg.setErrFctNamCodeMsg(fctNam, iRetVal, "ERROR\twhile writing data [" + ex.toString() + "]" + logFilDelim + " // // " + logFilDelim + "{{" + currErrCod + "}}" + logFilDelim + currErrMsg);
						}
						finally {
							try {
								// Closing the buffered stream flushes its pending bytes, so a
								// write error can surface here as an IOException and yield -20
								// rather than -30.
								if (buffOutStrm != null) {
									buffOutStrm.close();
								}
								if (fileOutStrm != null) {
									fileOutStrm.close();
								}
							}
							catch (IOException ex) {
								if (doInfoPrintsInErrCase > 0) {
									System.out.println(fctNam +" - ERROR during close of file stream(s):");
								}
								ex.printStackTrace();
								iRetVal = -20;
								this.errFctNamCodeMsg.setErrFctNamCodeMsg(fctNam, iRetVal, "I/O-ERROR\tduring closing file stream(s)" + logFilDelim + " // // " + logFilDelim + "{{" + currErrCod + "}}" + logFilDelim + currErrMsg);
							}	// End of 'finally closing catch of a file read/write procedure'.
						}	// End of 'finally' of a file read/write procedure.
					}	// End of 'if (theLogFile != null)'.
					else {
						// Logging is on but getSimplFileLogFile gave null. The holder gets a fresh
						// message, and the previous error state is not chained in.
						iRetVal = -10;
						this.errFctNamCodeMsg.setErrFctNamCodeMsg(fctNam, iRetVal, "ERROR\tNO File object\tbut logging is set active!");
					}
				}	// End of 'logActive'.
				else {
					iRetVal = 1;
				}
			}	// End of 'try' to determine if logging is set active.
			catch (Exception ex) {
				// Catches exceptions raised outside the write block, such as from the file,
				// delimiter or marker getters. The error goes through setErrFctNamCodeMsg rather
				// than the holder directly.
				iRetVal = -50;
				String infStrg = "ERROR (Exception)\t" + ex.toString();
				setErrFctNamCodeMsg(fctNam, iRetVal, infStrg);
			}
		}
		catch (Throwable t) {
			iRetVal = -500;
			t.printStackTrace();
			System.out.println(t);
			setErrFctNamCodeMsg(fctNam, -1, "ERROR [Throwable] - "+t.getMessage());
		}
		return iRetVal;
	}	// public int doSpecSimpleFileLogMsgForQuitCurrMethImmediately(String firstLogMsg, String strVal1, String strVal2)
	public int afterQuery_GetDatabasesAndSchemaNamesWasDone() {	return this.theGetDatabasesAndSchemaNamesWasDone;	}
	public int afterQuery_Get_numberOfDatabases() {	return this.numberOfDatabases;	}
	public int afterQuery_Get_numberOfSchemaNamesForDBSchematas() {	return this.numberOfSchemaNamesForDBSchematas;	}
	/**
	 * Returns the stored array itself, not a copy, and only while the count is above zero. A count
	 * of 0 or less yields null even if the field holds an array. The other afterQery getters
	 * follow the same rule with their own count.
	 */
	public String[] afterQery_Get_DatabaseNames() {
		String fctNam = "afterQery_Get_DatabaseNames";
		String[] retArr = null;
		try {
			int tmpVal = afterQuery_Get_numberOfDatabases();
			if (tmpVal > 0) {
				retArr = this.theDatabases;
			}
		}
		catch (Throwable t) {
			retArr = null;
			t.printStackTrace();
			System.out.println(t);
			setErrFctNamCodeMsg(fctNam, -1, "ERROR [Throwable] - "+t.getMessage());
		}
		return retArr;
	}
	public String[] afterQery_Get_DatabasesForSchemaNames() {
		String fctNam = "afterQery_Get_DatabasesForSchemaNames";
		String[] retArr = null;
		try {
			int tmpVal = afterQuery_Get_numberOfSchemaNamesForDBSchematas();
			if (tmpVal > 0) {
				retArr = this.theDatabasesForSchemaNames;
			}
		}
		catch (Throwable t) {
			retArr = null;
			t.printStackTrace();
			System.out.println(t);
			setErrFctNamCodeMsg(fctNam, -1, "ERROR [Throwable] - "+t.getMessage());
		}
		return retArr;
	}
	public String[] afterQery_Get_SchemaNamesForSchemaNames() {
		String fctNam = "afterQery_Get_SchemaNamesForSchemaNames";
		String[] retArr = null;
		try {
			int tmpVal = afterQuery_Get_numberOfSchemaNamesForDBSchematas();
			if (tmpVal > 0) {
				retArr = this.theSchemaNamesForSchemaNames;
			}
		}
		catch (Throwable t) {
			retArr = null;
			t.printStackTrace();
			System.out.println(t);
			setErrFctNamCodeMsg(fctNam, -1, "ERROR [Throwable] - "+t.getMessage());
		}
		return retArr;
	}
	public int afterQuery_GetTableNamesDBsSchemataWasDone() {	return this.theGetTableNamesDBsSchemataWasDone;	}
	public int afterQuery_Get_numberOfTablesSchemaNamsDatabases() {	return this.numberOfTablesSchemaNamsDatabases;	}
	public String[] afterQery_Get_TableNamesForTableNames() {
		String fctNam = "afterQery_Get_TableNamesForTableNames";
		String[] retArr = null;
		try {
			int tmpVal = afterQuery_Get_numberOfTablesSchemaNamsDatabases();
			if (tmpVal > 0) {
				retArr = this.theTableNamesForTableNames;
			}
		}
		catch (Throwable t) {
			retArr = null;
			t.printStackTrace();
			System.out.println(t);
			setErrFctNamCodeMsg(fctNam, -1, "ERROR [Throwable] - "+t.getMessage());
		}
		return retArr;
	}
	public String[] afterQery_Get_SchemaNamesForTableNames() {
		String fctNam = "afterQery_Get_SchemaNamesForTableNames";
		String[] retArr = null;
		try {
			int tmpVal = afterQuery_Get_numberOfTablesSchemaNamsDatabases();
			if (tmpVal > 0) {
				retArr = this.theSchemaNamesForTableNames;
			}
		}
		catch (Throwable t) {
			retArr = null;
			t.printStackTrace();
			System.out.println(t);
			setErrFctNamCodeMsg(fctNam, -1, "ERROR [Throwable] - "+t.getMessage());
		}
		return retArr;
	}
	public String[] afterQery_Get_DBNamesForTableNames() {
		String fctNam = "afterQery_Get_DBNamesForTableNames";
		String[] retArr = null;
		try {
			int tmpVal = afterQuery_Get_numberOfTablesSchemaNamsDatabases();
			if (tmpVal > 0) {
				retArr = this.theDBNamesForTableNames;
			}
		}
		catch (Throwable t) {
			retArr = null;
			t.printStackTrace();
			System.out.println(t);
			setErrFctNamCodeMsg(fctNam, -1, "ERROR [Throwable] - "+t.getMessage());
		}
		return retArr;
	}
	public String[] afterQery_Get_RowCountsForTableNames() {
		String fctNam = "afterQery_Get_RowCountsForTableNames";
		String[] retArr = null;
		try {
			int tmpVal = afterQuery_Get_numberOfTablesSchemaNamsDatabases();
			if (tmpVal > 0) {
				retArr = this.theRowCountsForTableNames;
			}
		}
		catch (Throwable t) {
			retArr = null;
			t.printStackTrace();
			System.out.println(t);
			setErrFctNamCodeMsg(fctNam, -1, "ERROR [Throwable] - "+t.getMessage());
		}
		return retArr;
	}
	public String[] afterQery_Get_BytesForTableNames() {
		String fctNam = "afterQery_Get_BytesForTableNames";
		String[] retArr = null;
		try {
			int tmpVal = afterQuery_Get_numberOfTablesSchemaNamsDatabases();
			if (tmpVal > 0) {
				retArr = this.theBytesForTableNames;
			}
		}
		catch (Throwable t) {
			retArr = null;
			t.printStackTrace();
			System.out.println(t);
			setErrFctNamCodeMsg(fctNam, -1, "ERROR [Throwable] - "+t.getMessage());
		}
		return retArr;
	}
	
	
	/**
	 * A duration of zero or less returns at once. An interrupt is caught and printed; the sleep
	 * clears the thread's interrupt status when it throws, so it is not set after this returns.
	 */
	public void doTimeUnitMilliSecondsSleep(long sleepInMilSec) {
		String fctNam = "doTimeUnitMilliSecondsSleep";
		try {
			try {
				TimeUnit.MILLISECONDS.sleep(sleepInMilSec);
			}
			catch (InterruptedException e) {
				System.err.println("ERROR in 'doTimeUnitMilliSecondsSleep' of class 'TransferDataSnowflake'.");
				e.printStackTrace();
			}
		}
		catch (Throwable t) {
			t.printStackTrace();
			System.out.println(t);
			setErrFctNamCodeMsg(fctNam, -1, "ERROR [Throwable] - "+t.getMessage());
		}
	}
	
	
	public int getLengthOfJavaStringArray(String[] theStrgArr) {
		// A null argument raises NullPointerException to the caller, since nothing here catches
		// it.
		return theStrgArr.length;
	}
	
	
	public static int snfGetVersionBOSSnowflakeLibrary() {
		// A constant: every call returns the same number.
		return SnowflkLibraryVersion;
	}	// End of method 'snfGetVersionBOSSnowflakeLibrary'.
	
	
	
	public static String getJavaVersionString1() {
		// Specification version declared for the runtime's java.lang package; Package reports null
		// when none is declared.
		return Runtime.class.getPackage().getSpecificationVersion();
	}	// End of method 'getJavaVersionString1'.
	
	
	
	public static String getJavaVersionString2() {
		// Implementation version declared for the same package, null when none is declared.
		return Runtime.class.getPackage().getImplementationVersion();
	}	// End of method 'getJavaVersionString2'.
	
	
	
	public static String getJavaVersionString3() {
		// Read from the standard system properties; getProperty returns null for an unset key.
		return System.getProperty("java.version");
	}	// End of method 'getJavaVersionString3'.
	
	
	
	public static String getJavaVersionString4() {
		return System.getProperty("java.specification.version");
	}	// End of method 'getJavaVersionString4'.
	
	
	
	public static String getJavaVersionString5() {
		return System.getProperty("java.runtime.version");
	}	// End of method 'getJavaVersionString5'.
	
	
	
	/**
	 * Prints the string and returns the current epoch milliseconds narrowed to int, so only the
	 * low 32 bits reach the caller; -500 marks a Throwable.
	 */
	public static int bqPrintOutTestString(String testString) {
		long currTime = 0;
		
		try {
			System.out.println(testString);
			currTime = System.currentTimeMillis();
		}
		catch (Throwable t) {
			currTime = -500;
			t.printStackTrace();
			System.out.println(t);
		}
		return (int)currTime;
	}	// public static int bqPrintOutTestString(String testString)

  /**
   * Returns the full statement ending in ");" on success, and "-" when the lengths, the type
   * mapping or the error code checks fail. colConTyp entries containing "p" mark primary-key
   * columns, and includePrimaryKeyConstraint must be 1 or more for them to be used.
   */
  public String generateCreateTablStringFromMetaStrgVects(String tableDatabase, String tableSchema, String tableCreateName, int includePrimaryKeyConstraint, String[] colNam, String[] colDatTyp, String[] colDatTypExp, String[] colIsNullabl, String[] colConTyp) {
    String tablCreateString = "";
    String methodNameStrg = "generateCreateTablStringFromMetaStrgVects";
    try {
      // Captured before the "Start" record below overwrites it, so the later error text can name
      // the caller that was active on entry.
      String oldErrFctNam = errFctNamCodeMsg.getErrFctNam();

      errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg, -1,"Start");
      try {


        int lenColNam = colNam.length;
        int lenColDatTyp = colDatTyp.length;
        int lenColDatTypExp = colDatTypExp.length;
        int lenColIsNullabl = colIsNullabl.length;
        int lenColConTyp = colConTyp.length;
        // Holds only the first four array lengths; colConTyp is checked later at the length
        // comparison.
        String tmpInfoStrgX = "CNam\t" + lenColNam + "\t" + "CDaTy\t" + lenColDatTyp + "\t" + "CDatExp\t" + lenColDatTypExp + "\t" + "CIsNl\t" + lenColIsNullabl;
        String theTableDatabase = tableDatabase;
        String theTableSchema = tableSchema;
        String theTableCreateName = tableCreateName;

        doSimplFileLogMsgIfLogActive(methodNameStrg, "START", "SnwFlk-Database", theTableDatabase,  "SnwFlk-Schema", theTableSchema, "SnwFlk-Table", theTableCreateName,  tmpInfoStrgX);


        // Any quotes the caller put into the names are removed before each name is wrapped in
        // exactly one pair, so "DB" and DB both become "DB".
        theTableDatabase = theTableDatabase.replace(String.valueOf('"'), "");
        theTableSchema = theTableSchema.replace(String.valueOf('"'), "");
        theTableCreateName = theTableCreateName.replace(String.valueOf('"'), "");
        theTableDatabase = "\"" + theTableDatabase + "\"";
        theTableSchema = "\"" + theTableSchema + "\"";
        theTableCreateName = "\"" + theTableCreateName + "\"";

        // This call overwrites errFctNamCodeMsg, and the code, message and recognition-error count
        // read next are taken straight after it.
        String[] targetTableDataTypes = generateCreateTablDataTypeStrgArray(colNam, colDatTyp, colDatTypExp);
        int tmpErrCode = getErrCode();
        // Prefixes the mapping method's outcome with the caller name saved on entry; the text is
        // reused in every later success and error message.
        String tempErrorString = "[" + oldErrFctNam + "]\t[" + tmpErrCode + "]" + getErrMsg();
        int noOfDatTypRecognErrs = getNumberOfDataTypeReconitionErrors();


        // A one-element "-" array returned by the mapping method fails the length test whenever
        // there is more than one column, so no statement is built from it.
        if ((tmpErrCode == 0) && (noOfDatTypRecognErrs == 0) && (targetTableDataTypes.length == lenColDatTyp)) {


          // colConTyp is read at the same index as colNam in the primary-key loop, so all five
          // lengths must agree before either loop runs.
          if ((lenColNam == lenColDatTyp) && (lenColDatTyp == lenColDatTypExp) && (lenColDatTypExp == lenColIsNullabl) && (lenColIsNullabl == lenColConTyp)) {

            tablCreateString = "";
            // Example: database DB, schema S, table T start the text as CREATE TABLE "DB"."S"."T"
            // (, and column definitions are appended after it.
            String tmpCreateString = "CREATE TABLE " + theTableDatabase + "." + theTableSchema + "." + theTableCreateName + " (";

            int cntr = 0;
            for (cntr = 0; cntr < lenColNam; cntr++) {

              // double quotes inside a quoted identifier are escaped by doubling them
              tmpCreateString = tmpCreateString + "\"" + colNam[cntr].replace("\"", "\"\"") + "\" ";
              tmpCreateString = tmpCreateString + targetTableDataTypes[cntr];

              // Only "NO", in any case, gives NOT NULL; any other value, including an empty
              // string, gives NULL.
              if (0 == colIsNullabl[cntr].compareToIgnoreCase("NO")) {
                tmpCreateString = tmpCreateString + " NOT NULL";
              } else {
                tmpCreateString = tmpCreateString + " NULL";
              }

              // A separator goes after every column except the last, so the list never ends in a
              // trailing comma.
              if (cntr < (lenColNam - 1)) {
                tmpCreateString = tmpCreateString + ", ";
              }

            }

            if (noOfDatTypRecognErrs == 0) {
              String tmpStrg = "NO Data-Type-Recognition-Errors\t" + noOfDatTypRecognErrs + "\t";
              errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg, 0, tmpStrg + "\t" + tempErrorString);

              String tmpString = "";
              // Primary-key columns are chosen by the loop below; a value of 0 or less skips the
              // constraint completely and only records that choice.
              if (includePrimaryKeyConstraint >= 1) {
                // PKEY
                String thePrimaryKeyColNames = "";
                cntr = 0;
                int lastOccur = -1;
                for (cntr = 0; cntr < lenColNam; cntr++) {
                  // Any constraint-type text containing the letter p, in any case, marks the
                  // column, so all matching columns join one composite key in column order.
                  if (colConTyp[cntr].toLowerCase(Locale.ROOT).contains("p")) {
                    // lastOccur starts at -1 and rises per key column, so a comma is added before
                    // every key column after the first.
                    if (lastOccur >= 0) {
                      thePrimaryKeyColNames = thePrimaryKeyColNames + ", ";
                    }
                    thePrimaryKeyColNames = thePrimaryKeyColNames + "\"" + colNam[cntr].replace("\"", "\"\"") + "\"";
                    lastOccur++;
                  }
                }

                if (thePrimaryKeyColNames.length() > 0) {
                  // The constraint name is the table name with its quotes removed plus "_pkey".
                  // For table T with key columns id and code this appends: , constraint T_pkey
                  // primary key ("id", "code") not enforced.
                  tmpCreateString = tmpCreateString + ", constraint " + theTableCreateName.replace(String.valueOf('"'), "") + "_pkey primary key (" + thePrimaryKeyColNames + ") not enforced";
                  tmpString = tempErrorString + "\t" + "AND primary key constraint '" + theTableCreateName.replace(String.valueOf('"'), "") + "_pkey' added for column(s) '" + thePrimaryKeyColNames + "'";
                }  else {
                  tmpString = tempErrorString + "\t" + "AND to no column a primary key CONSTRAINT added";
                }
              } else {
                tmpString = tempErrorString + "\t" + "AND intentionally no primary key constraint added";
              }
              errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg, 0,tmpString);
              // Commas and the " ; " separator are turned into tabs so the logged message splits
              // into tab-separated fields.
              doSimplFileLogMsgIfLogActive(methodNameStrg, "OK",tmpString.replace(", " , "\t").replace(" ; ","\t").replace("," , "\t"));

              // The closing parenthesis comes after the optional constraint so that the constraint
              // sits inside the column list.
              tmpCreateString = tmpCreateString + ");";
              tablCreateString = tmpCreateString;

              doSimplFileLogMsgIfLogActive(methodNameStrg, tablCreateString);
            } else {
              String tmpStrg = "DATA-TYPE-RECOGNITION-ERRORs\t" + noOfDatTypRecognErrs + "\t" + "FAILED Create-Table-String" + tablCreateString;
              tablCreateString = "-";
              errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg, -10, tmpStrg + "\t" + tempErrorString);
              doSimplFileLogMsgIfLogActive(methodNameStrg, tmpStrg, tempErrorString.replace(", " , "\t").replace(" ; ","\t").replace("," , "\t"));
            }

          } else {
            // Array-length mismatch: code -20, and the message lists every array length as CN,
            // CDT, CDE, CI and CC.
            tablCreateString = "-";
            String tmpStrg1 = "CN:" + lenColNam + "," + "CDT:" + lenColDatTyp + "," + "CDE:" + lenColDatTypExp + "," + "CI:" + lenColIsNullabl + "," + "CC:" + lenColConTyp;
            String tmpStrg2 = "generating table creation string  is not possible" + "\t" + "[" + noOfDatTypRecognErrs + "]" + "\t";
            errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg, -20, tmpStrg2 + "\t" + "[" + tmpStrg1 + "]");

            doSimplFileLogMsgIfLogActive(methodNameStrg, tmpStrg2, tmpStrg1 .replace(',','\t'));
          }
        } else {
          // Reached when the mapping step reported a nonzero code, recognition errors, or a result
          // length different from colDatTyp.
          tablCreateString = "-";
          String tmpStrg1 = "CN:" + lenColNam + "," + "CDT:" + lenColDatTyp + "," + "CDE:" + lenColDatTypExp + "," + "CI:" + lenColIsNullabl + "," + "CC:" + lenColConTyp;
          String tmpStrg2 = "ERROR" + "\t" + "generating table creation string";
          String tmpStrg3 = "No.Of-DataTyp-Recogn-Errs" + "\t" + noOfDatTypRecognErrs;

          if (noOfDatTypRecognErrs != 0) {
            // The code combines the fixed offset with the mapping code read earlier, for example
            // -100 + -10 = -110, so both failures can be read from one number.
            int value = -100 + tmpErrCode;
            errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg, value, tmpStrg2 + "\t" + tmpStrg3 + "\t[" + tmpStrg1 + "]" + "\t" + "[" + tempErrorString + "]" + "\t");
            doSimplFileLogMsgIfLogActive(methodNameStrg,  "[" + Integer.toString(value) + "]" , tmpStrg2, tmpStrg3, tmpStrg1 .replace(',','\t'), tempErrorString.replace(", " , "\t").replace(" ; ","\t").replace("," , "\t"));


          } else {
            tablCreateString = "-";
            // No recognition errors, so a nonzero mapping code or a length difference caused the
            // failure; the offset is -200, for example -200 + -30 = -230.
            int value = -200 + tmpErrCode;
            errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg, value, tmpStrg2 + "\t" + tmpStrg3 + "\t[" + tmpStrg1 + "]" + "\t" + "[" + tempErrorString + "]" + "\t");
            doSimplFileLogMsgIfLogActive(methodNameStrg,  "[" + Integer.toString(value) + "]" , tmpStrg2, tmpStrg3, tmpStrg1 .replace(',','\t'), tempErrorString.replace(", " , "\t").replace(" ; ","\t").replace("," , "\t"));

          }

        }
      } catch (Exception ex) {
        // Exceptions such as a null array or name, or a null entry in colIsNullabl or colConTyp,
        // end here with code -50 and an empty result instead of "-".
        tablCreateString = "";
        String infStrg = "ERROR (Exception)\t" + ex.toString();
        setErrFctNamCodeMsg(methodNameStrg, -50 ,infStrg);
      }
    } catch (Throwable t) {
      // Errors that are not Exceptions are printed to standard output and return null, which
      // callers must handle apart from "" and "-".
      tablCreateString = null;
      t.printStackTrace();
      System.out.println(t);
      setErrFctNamCodeMsg(methodNameStrg, -1,"ERROR [Throwable] - " + t.getMessage());
    }
    return tablCreateString;
  }



  /**
   * Maps each source type name to a target type by case-insensitive substring tests in a fixed
   * order, where the first match wins. It returns one type per column on success and a one-element
   * "-" array on failure. The number of unmapped columns is stored through
   * setNumberOfDataTypeReconitionErrors.
   */
  public String[] generateCreateTablDataTypeStrgArray(String[] colNam, String[] colDatTyp, String[] colDatTypExp) {
    String[] crtTabDatTypStrgArr = null;
    String methodNameStrg = "generateCreateTablDataTypeStrgArray";
    try {


      errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg, -1,"Start");

      doSimplFileLogMsgIfLogActive(methodNameStrg, "START");
      try {
        int lenColNam = colNam.length;
        int lenColDatTyp = colDatTyp.length;
        int lenColDatTypExp = colDatTypExp.length;

        // Only these three arrays are used here; nullability and constraint arrays are checked by
        // the caller.
        if ((lenColNam == lenColDatTyp) && (lenColDatTyp == lenColDatTypExp)) {
          int cntr = 0;
          int noOfDatTypRecognErrs = 0;
          // Collects one note per column, separated by ", ", which becomes the success or error
          // message and is logged with tabs in place of those separators.
          String tempErrorString = " [generateCreateTablDataTypeStrgArray] ";

          ArrayList<String> allColsDataTyps = new ArrayList<String>();



          for (cntr = 0; cntr < lenColNam; cntr++) {

            String tmpCurrDatTyp = "";
            // Locale.ROOT keeps the lowercasing independent of the default locale, so the
            // substring tests below match the same way on every system.
            String tmpDatTyp = colDatTyp[cntr].toLowerCase(Locale.ROOT);



            // bigint is tested before int because "bigint" also contains "int" and would otherwise
            // become integer.
            if (tmpDatTyp.contains("bigint")) {
              tmpCurrDatTyp = "bigint";
              tempErrorString = tempErrorString + "Col '" + colNam[cntr] + "' DatTyp 'bigint'";
            } else {



              if (tmpDatTyp.contains("int")) {
                tmpCurrDatTyp = "integer";
                tempErrorString = tempErrorString + "Col '" + colNam[cntr] + "' DatTyp 'integer'";
              } else {
                // Both double and float source types map to float.
                if (tmpDatTyp.contains("double") || tmpDatTyp.contains("float")) {
                  tmpCurrDatTyp = "float";
                  tempErrorString = tempErrorString + "Col '" + colNam[cntr] + "' DatTyp 'float'";
                } else {

                  // varchar is tested before the char branch because "varchar" also contains
                  // "char".
                  if (tmpDatTyp.contains("varchar")) {
                    // colDatTypExp holds the length or precision text; an empty entry makes
                    // charAt(0) throw, which ends in the Exception catch with a "-" array and code
                    // -50.
                    if (Character.isDigit (colDatTypExp[cntr].charAt(0))) {
                      tmpCurrDatTyp = "varchar(" + colDatTypExp[cntr]+ ")";
                      tempErrorString = tempErrorString + "Col '" + colNam[cntr] + "' DatTyp 'varchar(" + colDatTypExp[cntr]+ ")'";
                    } else {
                      // A leading '*' means no explicit length: the column becomes string without
                      // counting an error, while any other non-digit start counts one.
                      if (Character.compare(colDatTypExp[cntr].charAt(0),'*') == 0) {
                        tmpCurrDatTyp = "string";
                        tempErrorString = tempErrorString + "Col '" + colNam[cntr] + "' DatTyp [varchar...] not recognized but set to 'string'";
                      } else {
                        tmpCurrDatTyp = "string";
                        tempErrorString = tempErrorString + "Col '" + colNam[cntr] + "' DatTyp [varchar...] not recognized set to 'string'";
                        noOfDatTypRecognErrs++;
                      }

                    }
                  } else {
                    // For string or text a non-digit, non-'*' expansion still gives string and
                    // counts no error, unlike the varchar branch above.
                    if (tmpDatTyp.contains("string") || tmpDatTyp.contains("text")) {
                      if (Character.isDigit (colDatTypExp[cntr].charAt(0))) {
                        tmpCurrDatTyp = "varchar(" + colDatTypExp[cntr]+ ")";
                        tempErrorString = tempErrorString + "Col '" + colNam[cntr] + "' DatTyp 'varchar(" + colDatTypExp[cntr]+ ")'";
                      } else {
                        if (Character.compare(colDatTypExp[cntr].charAt(0),'*') == 0) {
                          tmpCurrDatTyp = "string";
                          tempErrorString = tempErrorString + "Col '" + colNam[cntr] + "' DatTyp {" + tmpDatTyp + "} not recognized but set to 'string'";
                        } else {
                          tmpCurrDatTyp = "string";
                          tempErrorString = tempErrorString + "Col '" + colNam[cntr] + "' DatTyp [string] recognized" ;
                        }

                      }
                    } else {
                      // The "character" test is already covered by "char", so any type containing
                      // char ends here.
                      if (tmpDatTyp.contains("char") || tmpDatTyp.contains("character")) {
                        if (Character.isDigit (colDatTypExp[cntr].charAt(0))) {
                          tmpCurrDatTyp = "varchar(" + colDatTypExp[cntr]+ ")";
                          tempErrorString = tempErrorString + "Col '" + colNam[cntr] + "' DatTyp 'varchar(" + colDatTypExp[cntr]+ ")'";
                        } else {
                          if (Character.compare(colDatTypExp[cntr].charAt(0),'*') == 0) {
                            tmpCurrDatTyp = "string";
                            tempErrorString = tempErrorString + "Col '" + colNam[cntr] + "' DatTyp {" + tmpDatTyp + "} not recognized but set to 'string'";
                          } else {
                            // A char type with a non-digit, non-'*' expansion defaults to a
                            // single-character varchar(1).
                            tmpCurrDatTyp = "varchar(1)";
                            tempErrorString = tempErrorString + "Col '" + colNam[cntr] + "' DatTyp 'varchar(1)'";
                          }

                        }

                      } else {
                        // Numeric types keep the expansion text as is, so "10,2" gives
                        // number(10,2).
                        if (tmpDatTyp.contains("number") || tmpDatTyp.contains("numeric")|| tmpDatTyp.contains("decimal")) {
                          if (Character.isDigit (colDatTypExp[cntr].charAt(0))) {
                            tmpCurrDatTyp = "number(" + colDatTypExp[cntr]+ ")";
                            tempErrorString = tempErrorString + "Col '" + colNam[cntr] + "' DatTyp 'number(" + colDatTypExp[cntr]+ ")'";
                          } else {
                            if (Character.compare(colDatTypExp[cntr].charAt(0),'*') == 0) {
                              tmpCurrDatTyp = "string";
                              tempErrorString = tempErrorString + "Col '" + colNam[cntr] + "' DatTyp {" + tmpDatTyp + "} not recognized but set to 'string'";
                            } else {
                              tmpCurrDatTyp = "string";
                              tempErrorString = tempErrorString + "Col '" + colNam[cntr] + "' DatTyp {" + tmpDatTyp + "} not recognized set to 'string'";
                              noOfDatTypRecognErrs++;
                            }

                          }

                        } else {
                          // timestamp is tested before time because "timestamp" contains "time".
                          if (tmpDatTyp.contains("timestamp")) {
                            tmpCurrDatTyp = "timestamp";
                            tempErrorString = tempErrorString + "Col '" + colNam[cntr] + "' DatTyp 'timestamp'";
                          } else {
                            if (tmpDatTyp.contains("time")) {
                              tmpCurrDatTyp = "time";
                              tempErrorString = tempErrorString + "Col '" + colNam[cntr] + "' DatTyp 'time'";
                            } else {
                              if (tmpDatTyp.contains("date")) {
                                tmpCurrDatTyp = "date";
                                tempErrorString = tempErrorString + "Col '" + colNam[cntr] + "' DatTyp 'date'";
                              } else {
                                if (tmpDatTyp.contains("boolean")) {
                                  tmpCurrDatTyp = "boolean";
                                  tempErrorString = tempErrorString + "Col '" + colNam[cntr] + "' DatTyp 'boolean'";
                                } else {
                                  // Any type not matched above falls back to string and counts a
                                  // recognition error, which makes the whole mapping fail.
                                  tmpCurrDatTyp = "string";
                                  tempErrorString = tempErrorString + "Col '" + colNam[cntr] + "' DatTyp {" + tmpDatTyp + "} NOT recognized set to 'string'";
                                  noOfDatTypRecognErrs++;
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
            // Exactly one entry is added per column, so on success the list index lines up with
            // colNam.
            allColsDataTyps.add(tmpCurrDatTyp);


            // The separator is added between column notes only, never after the last one.
            if (cntr < (lenColNam - 1)) {
              tempErrorString = tempErrorString + ", ";
            }
          }

          // Stored before the success check so the caller can read the count on both the success
          // and the failure path.
          setNumberOfDataTypeReconitionErrors(noOfDatTypRecognErrs);
          if (noOfDatTypRecognErrs == 0) {
            // Converts the list in column order; on success the array length equals the number of
            // columns.
            crtTabDatTypStrgArr = allColsDataTyps.toArray(new String[0]);
            if (crtTabDatTypStrgArr.length == lenColDatTyp) {

              String tmpStrg1 = "NO Data-Type-Recognition-Errors\t" + noOfDatTypRecognErrs + "\t";
              errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg, 0, tmpStrg1  + tempErrorString);

              doSimplFileLogMsgIfLogActive(methodNameStrg, tmpStrg1, tempErrorString.replace(", " , "\t"));

            } else {
              // A failed mapping returns a one-element "-" array instead of null, so the caller's
              // length checks can still run on it.
              crtTabDatTypStrgArr = new String[1];
              crtTabDatTypStrgArr[0] = "-";
              String tmpStrg1 = "DATA-TYPE-RECOGNITION-ERRORs\t" + noOfDatTypRecognErrs + "\t" + crtTabDatTypStrgArr.length + "!=" + lenColDatTyp + "\t" ;

              errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg, -30, tmpStrg1 + " - " + tempErrorString);

              doSimplFileLogMsgIfLogActive(methodNameStrg, "NO generation data type string for CREATE-Table", tmpStrg1, tempErrorString.replace(", " , "\t"));

            }

          } else {
            // At least one unmapped column: code -20, and the message lists every column note so
            // the failing columns can be found.
            crtTabDatTypStrgArr = new String[1];
            crtTabDatTypStrgArr[0] = "-";
            String tmpStrg1 = "DATA-TYPE-RECOGNITION-ERRORs\t" + noOfDatTypRecognErrs + "\t" + tempErrorString;
            errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg, -20, tmpStrg1 );

            doSimplFileLogMsgIfLogActive(methodNameStrg, "NO generation data type string for CREATE-Table", tmpStrg1.replace(", " , "\t"));

          }

        } else {
          // Mismatched lengths: code -10, and no column is mapped.
          crtTabDatTypStrgArr = new String[1];
          crtTabDatTypStrgArr[0] = "-";
          String tmpStrg1 = "CN:" + lenColNam + "," + "CDT:" + lenColDatTyp + "," + "CDE:" + lenColDatTypExp;

          String tmpStrg2 = "NO generation data type string for CREATE-table" + "\t" + "\t" + "array-lengths different" + "\t" + "[" + tmpStrg1 + "]" + "\t";
          errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg, -10, tmpStrg2);

          doSimplFileLogMsgIfLogActive(methodNameStrg, "NO generation data type string for CREATE-Table",  tmpStrg1.replace(',','\t'));

        }
      } catch (Exception ex) {
        // On an exception, such as a null array or entry or an empty expansion, the result is the
        // "-" array with code -50.
        crtTabDatTypStrgArr = new String[1];
        crtTabDatTypStrgArr[0] = "-";
        String infStrg = "ERROR (Exception)\t" + ex.toString();
        setErrFctNamCodeMsg(methodNameStrg, -50 ,infStrg);
      }
    } catch (Throwable t) {
      // Other throwables give null, which the caller's .length check turns into an exception in
      // its own handler.
      crtTabDatTypStrgArr = null;
      t.printStackTrace();
      System.out.println(t);
      setErrFctNamCodeMsg(methodNameStrg, -1,"ERROR [Throwable] - " + t.getMessage());
    }

    return crtTabDatTypStrgArr;
  }

    /**
     * checkTableExistsWithSqlInInfoSchemaTable
     * check if SQL-table exists (with the help of the INFORMATION_SCHEMA.TABLES from SnowFlake); return = 1 if table exists;
     * return = 0 if table not exists; negativ return means error
     */
    public int checkTableExistsWithSqlInInfoSchemaTable (String                         theSchema
                                                        ,String                         theTableName
                                                        )
    {
        // -7 is only the code shown in the START record; every later path assigns 1, 0, 10, -20,
        // -10 or -500, so -7 is never returned.
        int     iRetVal                               = -7;

        String  methodNameStrg                        = "checkTableExistsWithSqlInInfoSchemaTable";

        try {
	        // The flag is read once per call, so a change made during the call does not affect it.
	        int doOnlyDebugLogOutput    = get_doOnlyDebugLogOutput ();

	        try
	        {
	            // remove quotes
	        	String tmpSchema            = theSchema.replace(String.valueOf('"'), "");
               	String tmpTabNam            = theTableName.replace(String.valueOf('"'), "");    
               
	            // The START record keeps the raw, still-quoted names, while the query uses the
	            // stripped ones.
	            errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, iRetVal,   "START\t" + theSchema + "\t" + theTableName);
	            doSimplFileLogMsgIfLogActive (methodNameStrg, "START", "CHECK SQL-TABLE existance", theSchema + "\t" + theTableName);
	            
	            if (doOnlyDebugLogOutput == 0)
	            {
		            Connection tmpConn      = getSnFlConnection ();
		    
		            // count(*) always yields exactly one row, even when nothing matches, so the
		            // next() call below always lands on a row and chkVal is the number of matching
		            // tables. The names are bound as parameters and compared by plain equality, so
		            // they must be given in the exact case in which they are stored.
		            String	stmntStrg       = "SELECT count(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = ?" + 
		            						  " AND TABLE_NAME = ? LIMIT 1;";
		            
		            PreparedStatement prepStatement = tmpConn.prepareStatement( stmntStrg );
		            prepStatement.setString (1, tmpSchema);
		            prepStatement.setString (2, tmpTabNam);
		            ResultSet resultSet             = prepStatement.executeQuery ();
		            resultSet.next ();
		            int chkVal                 = resultSet.getInt (1);
		            prepStatement.close ();   // closes its result set too
		         
		            // Any non-zero count counts as existing; a count of 2 also gives 1.
		            if (chkVal != 0)
		            {
		                iRetVal = 1;
		                errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, iRetVal,   "Table '" + theTableName + "' exists.");
		                doSimplFileLogMsgIfLogActive (methodNameStrg, "SQL-TABLE-EXISTS", "Table '" + theTableName + "' exists.");
		            }
		            else
		            {
		                iRetVal = 0;
		                errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, iRetVal,   "Table '" + theTableName + "' NOT exists.");
		                doSimplFileLogMsgIfLogActive (methodNameStrg, "SQL-TABLE-EXISTS", "Table '" + theTableName + "' NOT exists.");
		            }
	         }
	         else
	         {
	        	 // In debug-only mode no query runs and 10 is returned, not 1: a caller testing
	        	 // for == 1 sees "not existing", while a caller testing for > 0 sees "exists".
	        	 iRetVal        = 10;
	             errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, iRetVal,   "FAKE - Table '" + theTableName + "' exists.");
	             doSimplFileLogMsgIfLogActive (methodNameStrg, "FAKE - SQL-TABLE-EXISTS", "FAKE - Table '" + theTableName + "' exists.");
	         }
 
	        }
	        catch (SQLException ex)
		    {
	            // SQLException is a subclass of Exception, so its handler must come first to get
	            // its own code -20 instead of -10.
	            iRetVal        = -20;
	            
	            // The stack trace is rendered into a string so that the full trace lands in both
	            // the error record and the file log.
	            StringWriter    sw      = new StringWriter();
	            ex.printStackTrace (new PrintWriter(sw));
	            
	            errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, iRetVal,   "ERROR (SQLException)\t" + sw.toString());
	            doSimplFileLogMsgIfLogActive (methodNameStrg, "ERROR", sw.toString());
		    } 
	        catch (Exception ex)
		    {
	            iRetVal        = -10;
	            
	            StringWriter    sw      = new StringWriter();
	            ex.printStackTrace (new PrintWriter(sw));
	            
	            errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, iRetVal,   "ERROR (Exception)\t" + sw.toString());
	            doSimplFileLogMsgIfLogActive (methodNameStrg, "ERROR", sw.toString());
		    }
        
        } 
        catch (Throwable t) 
        {
            // Reached only for non-Exception throwables such as Errors, or for anything thrown by
            // get_doOnlyDebugLogOutput, because the inner handlers catch every Exception. It
            // records code -1 while the method returns -500.
            iRetVal        = -500;
            t.printStackTrace();
            System.out.println(t);
            
            setErrFctNamCodeMsg (methodNameStrg, -1, "ERROR [Throwable] - " + t.getMessage());
        }
        
        return  iRetVal;    
        
    }  // checkTableExistsWithSqlInInfoSchemaTable    
    
    
    /**
     * checkTableExistsWithCurrDatBasMetadata - check if table exists (with the help of the current DatabaseMetaData from SnowFlake); return = 1 if table exists;
     * return = 0 if table not exists; negativ return means error
     */
    public int checkTableExistsWithCurrDatBasMetadata (String                         theSchemaName
                                                      ,String                         theTableName
            										 )
    {
        // -7 appears only in the START record; all paths below overwrite it before returning.
        int     iRetVal                               = -7;

        String  methodNameStrg                        = "checkTableExistsWithCurrDatBasMetadata";


        try {
	        int doOnlyDebugLogOutput    = get_doOnlyDebugLogOutput ();

	        try 
	        {
	            // remove quotes
	        	String tmpSchema            = theSchemaName.replace(String.valueOf('"'), "");
               	String tmpTabNam            = theTableName.replace(String.valueOf('"'), "");    
               	
	            // Unlike the INFORMATION_SCHEMA variant, this method logs the quote-stripped
	            // names.
	            errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, iRetVal,   "START\t" + tmpSchema + "\t" + tmpTabNam);
	            doSimplFileLogMsgIfLogActive (methodNameStrg, "START", "SQL-TABLE-EXISTS",  tmpSchema + "\t" + tmpTabNam);
	            
	            if (doOnlyDebugLogOutput == 0)
		        {		    
		            Connection tmpConn          = getSnFlConnection ();
		            
		            DatabaseMetaData dbMetDat   = tmpConn.getMetaData ();
		            
		            // A null catalog means the catalog is not used to narrow the search. Schema
		            // and table name are JDBC search patterns, so '_' matches any single character
		            // and '%' any run: "MY_TAB" also matches "MYXTAB". Only the type TABLE is
		            // requested, so views with that name do not count.
		            ResultSet resultSet         = dbMetDat.getTables (null, tmpSchema, tmpTabNam, new String[] { "TABLE" });

		            // One metadata row is enough to report existence; any further rows are not
		            // read.
		            boolean tableFound          = resultSet.next ();
		            resultSet.close ();
		            if (tableFound)             
		            {
		                iRetVal = 1;
		                errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, iRetVal,   "Table '" + tmpTabNam + "' exists in schema '" + tmpSchema + "'.");
		                doSimplFileLogMsgIfLogActive (methodNameStrg, "TABLE-EXISTS", "Table '" + tmpTabNam + "' exists in schema '" + tmpSchema + "'.");
		            }
		            else
		            {
		                iRetVal = 0;
		                errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, iRetVal,   "NO Table '" + tmpTabNam + "' exists in schema '" + tmpSchema + "'.");
		                doSimplFileLogMsgIfLogActive (methodNameStrg, "NO TABLE-EXISTS", "NO Table '" + tmpTabNam + "' exists in schema '" + tmpSchema + "'.");
		            }
		        }
		        else
		        {
		        	// In debug-only mode the database is not consulted and 10 is returned as a
		        	// fake "exists".
		        	iRetVal        = 10;
		            errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, iRetVal,   "FAKE Table '" + tmpTabNam + "' exists in schema '" + tmpSchema + "'.");
		            doSimplFileLogMsgIfLogActive (methodNameStrg, "FAKE - TABLE-EXISTS", "FAKE Table '" + tmpTabNam + "' exists in schema '" + tmpSchema + "'.");
		        }
	        
	        
	        }
	        catch (SQLException ex)
		    {
	            iRetVal        = -20;
	            
	            StringWriter    sw      = new StringWriter();
	            ex.printStackTrace (new PrintWriter(sw));
	            
	            errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, iRetVal,   "ERROR (SQLException)\t" + sw.toString());
	            doSimplFileLogMsgIfLogActive (methodNameStrg, "ERROR", sw.toString());
		    } 
	        catch (Exception ex)
		    {
	            iRetVal        = -10;
	            
	            StringWriter    sw      = new StringWriter();
	            ex.printStackTrace (new PrintWriter(sw));
	            
	            errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, iRetVal,   "ERROR (Exception)\t" + sw.toString());
	            doSimplFileLogMsgIfLogActive (methodNameStrg, "ERROR", sw.toString());
		    }
        
        } 
        catch (Throwable t) 
        {
            iRetVal        = -500;
            t.printStackTrace();
            System.out.println(t);
            
            setErrFctNamCodeMsg (methodNameStrg, -1, "ERROR [Throwable] - " + t.getMessage());
        }
        
        return  iRetVal;    
        
    }  // checkTableExistsWithCurrDatBasMetadata    
    
    
    /**
     * executeSqlCommandInSnowflake 
     * execute SQL command in SNOWFLAKE-database
     * return the result of the SQL-command execution (0 or the number of affected rows)
     * return negativ if SQL-command execution leads in error
     */
    public int executeSqlCommandInSnowflake (String sqlCommandString,
    		                                 int    doInfoPrints
					                        ) 
    {
        // -1 appears in the START record. Every path below assigns a new value before the return.
        int     iRetVal                               = -1;

        String  methodNameStrg                        = "executeSqlCommandInSnowflake";

        
        try {
	        int doOnlyDebugLogOutput    = get_doOnlyDebugLogOutput ();

	        try 
	        {
	        
		        errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, iRetVal,   "START\t'" + sqlCommandString + "'");
		        doSimplFileLogMsgIfLogActive (methodNameStrg, "START", "SQL-EXECUTE-CMD", "'" + sqlCommandString + "'");
		        
		        // With the debug-only flag set, the command is only logged and never sent to the
		        // database.
		        if (doOnlyDebugLogOutput == 0)
		        {    
		            // The start time is taken before the connection is fetched and the statement
		            // created, so the measured duration includes both. The end time is preset to
		            // the same value and replaced after execution.
		            long                startExecuteSqlTime   = System.nanoTime ();
		            long                endExecuteSqlTime     = System.nanoTime ();
		                
		            Connection tmpConn      = getSnFlConnection ();
		            
		            // A missing connection is reported as -30 without throwing.
		            if (tmpConn != null)
		            {
		                Statement stmt = tmpConn.createStatement ();
		                
		                if (doInfoPrints > 0)  System.out.println ("...execute SQL-command '" + sqlCommandString + "'...");
		                
		                // executeUpdate returns the affected row count for INSERT, UPDATE or
		                // DELETE and 0 for statements that return nothing, such as DDL.
		                iRetVal = stmt.executeUpdate (sqlCommandString);
		                
		                endExecuteSqlTime         = System.nanoTime ();
		                
		                // The nanosecond difference is converted to seconds; 2,500,000,000 ns
		                // gives 2.5.
		                double                       durationTimeSec          = (endExecuteSqlTime - startExecuteSqlTime) / 1e9;
		                
		                if (doInfoPrints > 0)        System.out.println ("...execute SQL-command integer value  = '" + iRetVal + "'");
		                if (doInfoPrints > 0)        System.out.println ("...Time-Duration for SQL-command execution = " + durationTimeSec + " sec.");
		                

		                stmt.close ();
		                
		                // The result is logged as OK when it is 0, or when it is positive and the
		                // upper-cased command contains INSERT, UPDATE or DELETE anywhere in its
		                // text. Example: "delete from t where id < 5" returning 3 is OK. A
		                // positive result for a command without those words is logged as ERROR. In
		                // every case the value itself is returned unchanged.
		                if (   (iRetVal == 0) 
		                	|| (   (iRetVal > 0) 
		                		&& (   (sqlCommandString.toUpperCase ().indexOf ("INSERT") >= 0) 
		                	        || (sqlCommandString.toUpperCase ().indexOf ("UPDATE") >= 0) 
		                	        || (sqlCommandString.toUpperCase ().indexOf ("DELETE") >= 0)  		
		                	       )
		                	   )
		                   )
		                {
		                	doSimplFileLogMsgIfLogActive (methodNameStrg, "OK", iRetVal, "duration [sec.]", durationTimeSec);
		                	errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, iRetVal,   "OK\tduration [sec.]\t" + durationTimeSec + "\t" + sqlCommandString);
		                }
		                else
		                {
		                	doSimplFileLogMsgIfLogActive (methodNameStrg, "ERROR", iRetVal, "duration [sec.]", durationTimeSec);
		                	errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, iRetVal,   "ERROR\tduration [sec.]\t" + durationTimeSec + "\t" + sqlCommandString);
		                }
		            }
		            else
		            {
		                // -30 marks "no connection", separate from -20 (SQLException) and -10
		                // (other Exception).
		                iRetVal   = -30;
		                
		                String tmpStrg1   = "no connection available - do 'initSnFlConnection'";
		                
		                errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, iRetVal,   "ERROR\t" + tmpStrg1);
		                doSimplFileLogMsgIfLogActive (methodNameStrg, "ERROR", tmpStrg1);
		            }
		        }   // if doOnlyDebugLogOutput...
		        else
		        {
		        	// 10 is returned as a fake success, and only the command text is logged.
		        	iRetVal        = 10;
		            doSimplFileLogMsgIfLogActive (methodNameStrg, "OK", iRetVal, "DO ONLY DEBUG LOG", "'" + sqlCommandString + "'");
		            errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, iRetVal,  "DO ONLY DEBUG LOG\t'" + sqlCommandString + "'");
		        }
		    } 
		    catch (SQLException ex)
		    {
	            iRetVal        = -20;
	            
	            StringWriter    sw      = new StringWriter();
	            ex.printStackTrace (new PrintWriter(sw));
	            
	            errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, iRetVal,   "ERROR (SQLException)\t" + sw.toString());
	            doSimplFileLogMsgIfLogActive (methodNameStrg, "ERROR", sw.toString());
		    } 
		    catch (Exception ex)
		    {
	            iRetVal        = -10;
	            
	            StringWriter    sw      = new StringWriter();
	            ex.printStackTrace (new PrintWriter(sw));
	            
	            // This handler records through setErrFctNamCodeMsg, not through the
	            // errFctNamCodeMsg object used by the SQLException handler above.
	            setErrFctNamCodeMsg (methodNameStrg, iRetVal,   "ERROR (Exception)\t" + sw.toString());
	            doSimplFileLogMsgIfLogActive (methodNameStrg, "ERROR", sw.toString());
		    }
        
        } 
        catch (Throwable t) 
        {
            iRetVal        = -500;
            t.printStackTrace();
            System.out.println(t);
            
            // The Throwable record uses code -1, while the caller receives -500.
            setErrFctNamCodeMsg (methodNameStrg, -1, "ERROR [Throwable] - " + t.getMessage());
        }
        
        
        return iRetVal;
    }



    /**
     * executeSqlQueryInSnowflake 
     * execute SQL-query command in SNOWFLAKE-database
     * return not-empty-String result, an empty result-string lead to an ERROR
     * char = '*' means - doOnlyDebugLogOutput
     * char = '=' means - Exception
     * char = '~' means - SQLException
     * char = '#' means - no connection available
     * char = null means - Throwable
     */
    public String executeSqlQueryInSnowflake (String sqlQueryString,
                                              int    doInfoPrints
                                             ) 
    {
        // "-" is replaced on every path below: by the result text, or by '*', '#', '~', '=' or
        // null.
        String        sRetVal                               = "-";
        
        String        methodNameStrg                        = "executeSqlQueryInSnowflake";
        
        try {
        	// lenOfResStrg is the numeric code passed to the status records: -1 at START, the
        	// result length on success, 10 in debug-only mode, and -30, -20 or -10 on failures.
        	int lenOfResStrg    = -1;
	        int doOnlyDebugLogOutput    = get_doOnlyDebugLogOutput ();

	        try 
	        {        
		        errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, lenOfResStrg,   "START\t'" + sqlQueryString + "'");
		        doSimplFileLogMsgIfLogActive (methodNameStrg, "START", "SQL-Query-CMD", "'" + sqlQueryString + "'");

		        if (doOnlyDebugLogOutput == 0)
		        {
		            long          startExecuteSqlTime   = System.nanoTime ();
		            long          endExecuteSqlTime     = System.nanoTime ();
		            ResultSet     resSt                 = null;
		            
		            Connection    tmpConn               = getSnFlConnection ();
		            
		            if (tmpConn != null)
		            {
		                Statement stmt = tmpConn.createStatement ();

		                // executeQuery requires a statement that returns a result set; an update
		                // command throws SQLException here and yields "~".
		                resSt = stmt.executeQuery (sqlQueryString);

		                // The end time is taken right after executeQuery and before any rows are
		                // read, so the reported duration leaves out fetching and formatting the
		                // rows.
		                endExecuteSqlTime              = System.nanoTime ();

		                ResultSetMetaData rsmd         = resSt.getMetaData ();
		                int columnsNumber              = rsmd.getColumnCount ();

		                // The header line of column names is written only once, just before the
		                // first data row. A result without rows therefore produces no header at
		                // all and leaves the string empty.
		                int doColNams                  = 1;      // if = 1 (true) than get column-names first
		                String  columnValue            = "";
		                
		                // The result starts empty so that it can be built up from here; this
		                // replaces the "-" start value.
		                sRetVal                        = "";
		                while (resSt.next ())
		                { 
		                    if ( doColNams == 1 )
		                    {
		                        for (int i = 1; i <= columnsNumber; i++)
		                        {
		                            if (i > 1) sRetVal = sRetVal + "\t";
		                            sRetVal = sRetVal + rsmd.getColumnName (i);
		                            doColNams = 0;
		                        }
		                        sRetVal = sRetVal + "\n";
		                    }
		                    for (int i = 1; i <= columnsNumber; i++)
		                    {
		                        if (i > 1) sRetVal = sRetVal + "\t";
		                        // getString returns null for SQL NULL, and the string
		                        // concatenation then writes the literal text "null" into the row.
		                        columnValue = resSt.getString (i);
		                        sRetVal = sRetVal + columnValue;
		                    }
		                    sRetVal = sRetVal + "\n";
		                }
		                
		                // Only the final newline is removed. Example: columns ID and NAME with
		                // rows (1,a) and (2,b) give "ID\tNAME\n1\ta\n2\tb".
		                if (sRetVal.endsWith ("\n")) sRetVal = sRetVal.substring (0, sRetVal.length () - 1);
		                
		                lenOfResStrg = sRetVal.length ();
		                
		                double                       durationTimeSec          = (endExecuteSqlTime - startExecuteSqlTime) / 1e9;
		                
		                if (doInfoPrints > 0)        System.out.println ("...execute SQL-Query-command, string-length of result-string = '" + lenOfResStrg + "'");
		                if (doInfoPrints > 0)        System.out.println ("...Time-Duration for SQL-Query execution = " + durationTimeSec + " sec.");
		                
		                stmt.close ();
		                
		                // Zero rows leave an empty string of length 0, which is logged as ERROR;
		                // the empty string is still returned, not a marker character.
		                if (lenOfResStrg > 0)
		                {
		                	doSimplFileLogMsgIfLogActive (methodNameStrg, "OK", lenOfResStrg, "duration [sec.]", durationTimeSec);
		                	errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, lenOfResStrg,   "OK\tduration [sec.]\t" + durationTimeSec + "\t" + sqlQueryString);
		                	
		                	// On success the whole result text is written to the file log as well.
		                	doSimplFileLogMsgIfLogActive (methodNameStrg, "OK", "Result-String", sRetVal);
		                }
		                else
		                {
		                	doSimplFileLogMsgIfLogActive (methodNameStrg, "ERROR", lenOfResStrg, "duration [sec.]", durationTimeSec);
		                	errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, lenOfResStrg,   "ERROR\tduration [sec.]\t" + durationTimeSec + "\t" + sqlQueryString);
		                	
		                	doSimplFileLogMsgIfLogActive (methodNameStrg, "ERROR", "Result-String", sRetVal);
		                }
		            }
		            else
		            {
		                // '#' marks a missing connection; the code -30 goes only to the status
		                // record and the log.
		                sRetVal      = "#"; 
		                lenOfResStrg = -30;
		                
		                String tmpStrg1   = "no connection available - do 'initSnFlConnection'";
		                
		                errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, lenOfResStrg,   "ERROR\t" + tmpStrg1);
		                doSimplFileLogMsgIfLogActive (methodNameStrg, "ERROR", tmpStrg1);
		            }
		        }
		        else
		        {
		            // '*' is the debug-only result; no query is sent to the database.
		            sRetVal        = "*";
		            lenOfResStrg = 10;
		            
		            doSimplFileLogMsgIfLogActive (methodNameStrg, "OK", lenOfResStrg, "DO ONLY DEBUG LOG", "'" + sqlQueryString + "'");
		            errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, lenOfResStrg,   "DO ONLY DEBUG LOG\t'" + sqlQueryString + "'");
		        }
		    } 
		    catch (SQLException ex)
		    {
		        // '~' marks a SQLException. This handler must precede the general Exception
		        // handler to be reached.
		        sRetVal        = "~";
		        
	            lenOfResStrg        = -20;
	            
	            StringWriter    sw      = new StringWriter();
	            ex.printStackTrace (new PrintWriter(sw));
	            
	            errFctNamCodeMsg.setErrFctNamCodeMsg (methodNameStrg, lenOfResStrg,   "ERROR (SQLException)\t" + sw.toString());
	            doSimplFileLogMsgIfLogActive (methodNameStrg, "ERROR", sw.toString());
		    } 
		    catch (Exception ex)
		    {
		        // '=' marks any other Exception, for example a NullPointerException when
		        // sqlQueryString is null and the query cannot run.
		        sRetVal        = "=";
		        
		        lenOfResStrg        = -10;
	            
	            StringWriter    sw      = new StringWriter();
	            ex.printStackTrace (new PrintWriter(sw));
	            
	            setErrFctNamCodeMsg (methodNameStrg, lenOfResStrg,   "ERROR (Exception)\t" + sw.toString());
	            doSimplFileLogMsgIfLogActive (methodNameStrg, "ERROR", sw.toString());
		    }
        
        } 
        catch (Throwable t) 
        {
            // null is returned only for a non-Exception throwable, or for anything thrown by
            // get_doOnlyDebugLogOutput, so callers must check for null before using the result.
            sRetVal        = null;
            t.printStackTrace();
            System.out.println(t);
            
            setErrFctNamCodeMsg (methodNameStrg, -1, "ERROR [Throwable] - " + t.getMessage());
        }
        
        
        return sRetVal;
    }

	/*
	 * Method:  executeSqlQueryInSnowflakeGetSqlQryResult
	 * To execute some SQL-query in Snowflake-DB
	 * Given:   String-sqlQueryString
	 *          int-doInfoPrints (0/1)
	 * Done:    Do execute done on given option,
	 *          ResultSet will be made into SqlQryResult and returned as resRetVal
	 * Returned:
	 *          SqlQryResult-object (null if no connection is available)
	 */
	public SqlQryResult executeSqlQueryInSnowflakeGetSqlQryResult(String sqlQueryString, int doInfoPrints) {
		// Code written into the error record and the info print: -1 while the query runs, -30 when
		// no connection exists; it is never returned.
		int localErrVal         = -7;
		// Stays null only on the no-connection path; every other path returns an object whose
		// construction error value gives the outcome: 10 debug-only, -20 SQLException, -10 other
		// Exception, -99 Throwable.
		SqlQryResult resRetVal  = null;
		String methodNameStrg   = "executeSqlQueryInSnowflakeGetSqlQryResult";

		try {  // general try-catch
			// here try-catch for specific things
			localErrVal   = -1;
			// A nonzero value skips the database entirely and only logs the query.
			int doOnlyDebugLogOutput = get_doOnlyDebugLogOutput();
			try {   // code-block to execute => getting here Result-Set back and put it into array-list
				// Logged before any database work, so the query text is recorded even when the
				// connection is missing or execution fails.
				errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg, localErrVal, "START\t'"+sqlQueryString+"'");
				doSimplFileLogMsgIfLogActive(methodNameStrg, "START", "SQL-Query-CMD", "'"+sqlQueryString+"'");
				if (doOnlyDebugLogOutput == 0) {
					// measurement
					long startExecuteSqlTime = System.nanoTime();
					// Both timestamps are taken here and endExecuteSqlTime is overwritten once
					// executeQuery returns, so the duration covers the connection lookup,
					// statement creation and execution but not the row copy.
					long endExecuteSqlTime   = System.nanoTime();

					Connection tmpConn = getSnFlConnection();
					if (tmpConn!=null) {
						// closed also when the query or a row read throws
						try (Statement stmt = tmpConn.createStatement()) {
						ResultSet resSt = stmt.executeQuery(sqlQueryString);
						// when going here we should have the result of and-query in ResultSet resSt

						// measure - execution of SQL-Query
						endExecuteSqlTime = System.nanoTime();

						ResultSetMetaData rsmd = resSt.getMetaData();
						int columnsNumber      = rsmd.getColumnCount();
						int doColNams          = 1;               // helpVariable to trigger, that array of column-names will created only in first case
						resRetVal              = new SqlQryResult();
						// Column names come from the metadata on the first row only, so a query
						// returning no rows yields a SqlQryResult with no rows and no column
						// names.
						while (resSt.next()) {
							// prepare resultSet for copying Column-Names if needed
							if (doColNams==1) {
								for (int i = 1; i<=columnsNumber; i++) {
									resRetVal.appendColumnNameIncNoOfCols(rsmd.getColumnName(i));
								}
								doColNams = 0;
							}
							// do copy from one row of reqSt to result-row
							ArrayList<String> oneRow = new ArrayList<String>(); 
							for (int i = 1; i <= columnsNumber; i++) {
								// JDBC columns are 1-based, and getString returns null for SQL
								// NULL, so a row may contain null entries.
								oneRow.add(resSt.getString(i));
							}
							resRetVal.appendOneRowIncNoOfRows(oneRow);
						}

						// informative
						double durationTimeSec = (double)(endExecuteSqlTime - startExecuteSqlTime) / 1000000000.0;   // duration in sec, 10^9 = 1000000000
						if (doInfoPrints>0) {
							System.out.println("...execute SQL-Query-command, localErrVal = '"+localErrVal+"'");
						}
						if (doInfoPrints>0) {
							System.out.println("...Time-Duration for SQL-Query execution = "+durationTimeSec+" sec.");
						}
						// The ResultSet is read through before this call, since closing a
						// Statement also closes its ResultSet.
						stmt.close();
						}

						if (doInfoPrints>0) {
							// Info-only prints comparing each counter with the count taken from
							// the stored content; they do not change the result.
							System.out.println("Check of counter-number-of-colums ["+resRetVal.get_noOfCols()+"] vs. number-of-colums ["+resRetVal.getFromColumnNamesNumberOfColumns()+"] --> result '"+
													resRetVal.checkNoOfColumnNamesIsEqualToNoOfCols()+"'");
							System.out.println("Check of counter-number-of-rows ["+resRetVal.get_noOfRows()+"] vs. number-of-colums ["+resRetVal.getFromRowsContentNumberOfRows()+"] --> result '"+
													resRetVal.checkNoOfRowsContentIsEqualToNoOfRows()+"'");
						}
					} else {  // NO connection found to DB
						// Only this branch leaves resRetVal null, so callers must check for null
						// before using the result.
						localErrVal     = -30;
						String tmpStrg1 = "no connection available - do 'initSnFlConnection'";
						errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg,  localErrVal, "ERROR\t"+tmpStrg1);
						doSimplFileLogMsgIfLogActive(methodNameStrg, "ERROR", tmpStrg1);
					}
				} else {
					// Debug-only mode returns a result marked 10 without touching any connection.
					resRetVal = new SqlQryResult();
					resRetVal.set_constructionErrorValue(10);
					doSimplFileLogMsgIfLogActive(methodNameStrg, "OK", resRetVal.get_constructionErrorValue(), "DO ONLY DEBUG LOG", "'"+sqlQueryString+"'");
					errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg, resRetVal.get_constructionErrorValue(), "DO ONLY DEBUG LOG\t'"+sqlQueryString+"'");
				}
			} catch(SQLException ex) {
				// Catch & print and work on that exception - executing the and-query
				resRetVal = new SqlQryResult();
				resRetVal.set_constructionErrorValue(-20);
				// The full stack trace is captured as text so it can go into both the error record
				// and the file log.
				StringWriter sw = new StringWriter();
				ex.printStackTrace(new PrintWriter(sw));
				errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg, resRetVal.get_constructionErrorValue(), "ERROR (SQLException)\t"+sw.toString());
				doSimplFileLogMsgIfLogActive(methodNameStrg, "ERROR", sw.toString());
			} catch (Exception ex) {
				// Catch & print and work on that exception - executing the and-query
				resRetVal = new SqlQryResult();
				resRetVal.set_constructionErrorValue(-10);
				StringWriter sw = new StringWriter();
				ex.printStackTrace(new PrintWriter(sw));
				setErrFctNamCodeMsg(methodNameStrg, resRetVal.get_constructionErrorValue(), "ERROR (Exception)\t"+sw.toString());
				doSimplFileLogMsgIfLogActive(methodNameStrg, "ERROR", sw.toString());
			}
		} catch (Throwable t) {
			// Throwable also covers Errors that the inner Exception catch lets through; here the
			// trace goes to the console and the error record, not to the file log.
			t.printStackTrace();
			System.out.println(t);
			resRetVal           = new SqlQryResult();
			resRetVal.set_constructionErrorValue(-99);
			setErrFctNamCodeMsg(methodNameStrg, resRetVal.get_constructionErrorValue(), "ERROR [Throwable] - "+t.getMessage());
		}

		return (resRetVal);
	}
	/*
	 * Method:  doQueryToGetDatabasesAndSchemaNames
	 * Queries all databases in snowflake-db and the schemas of each of them and caches the result
	 *
	 * Given:   int-value (0   - no info prints
	 *                     > 0 - do result-prints
	 * Returned:
	 *          0   (or negative values)
	 */
	public int doQueryToGetDatabasesAndSchemaNames(int doSomeInfoPrints) {
		// iRetVal is reassigned to a stage code before each step (-100, -90 ... -10), so an
		// Exception caught below returns the last step reached; a failed parse of the schema rows,
		// for example, returns -30.
		int iRetVal          = -1;
		String methodNameStrg= "doQueryToGetDatabasesAndSchemaNames";
		try {
			try {
				iRetVal = -100;
				String get_DBs_Query         = "";
				String get_Schemas_Query     = "";
				int theNoOfRows              = 0;
				SqlQryResult res             = null;
				// Stage marker: -3 before the database query, -2 once databases are listed, -1
				// before the schema query, 1 after the cache is filled; a failure leaves the last
				// negative value and the earlier cached arrays.
				theGetDatabasesAndSchemaNamesWasDone = -3;
				int theNoOfDBs               = 0;
				int theNoOfSchmatas          = 0;
				iRetVal = -90;
				get_DBs_Query = "SELECT DATABASE_NAME FROM INFORMATION_SCHEMA.DATABASES;";
				// Without a connection this returns null, so res.printTable or res.get_noOfRows
				// throws a NullPointerException and the method returns -90 or -80 through the
				// catch.
				res = executeSqlQueryInSnowflakeGetSqlQryResult(get_DBs_Query, doSomeInfoPrints);
				if (doSomeInfoPrints>0) {
					res.printTable("\t", "\n");
				}
				iRetVal   = -80;
				theNoOfRows = res.get_noOfRows();
				// A failed query keeps -80 and leaves the cache as it was. Zero rows from a query
				// that worked still count as success: the cache is marked done with counts 0 and
				// null arrays, and 0 is returned.
				if (res.get_constructionErrorValue()<0) {
					doSimplFileLogMsgIfLogActive(methodNameStrg, "ERROR", iRetVal, "Query failed '"+get_DBs_Query+"'");
				} else if (theNoOfRows<=0) {   // no databases, no schema to show
					iRetVal = -70;
					if (doSomeInfoPrints>0) {
						System.out.println("NO DATABASE FOUND !!! ==> Not one schema exists !!!");
					}
					theGetDatabasesAndSchemaNamesWasDone = 1;
					numberOfDatabases            =  0;
					numberOfSchemaNamesForDBSchematas      =  0;
					theDatabases                 = null;
					theSchemaNamesForSchemaNames = null;
					theDatabasesForSchemaNames   = null;
					iRetVal    = 0;
					doSimplFileLogMsgIfLogActive(methodNameStrg, "OK", iRetVal, "No databases found for query '"+get_DBs_Query+"'");
				} else {      // at first: get overall list of databases (necessary in all cases)
					iRetVal = -60;
					theGetDatabasesAndSchemaNamesWasDone = -2;
					ArrayList<String> allDBNams        = new ArrayList<String>();
					ArrayList<ArrayList<String>> allDBs = res.get_rowsContent();
					for (ArrayList<String> oneRow:allDBs) {
						// Only the first column, DATABASE_NAME, is taken from each row.
						allDBNams.add(oneRow.get(0));
					}

					// at second: get for all databases the schema-content
					iRetVal = -50;
					// double quotes inside a quoted identifier are escaped by doubling them
					get_Schemas_Query = "SELECT CATALOG_NAME AS DATABASE, SCHEMA_NAME, SCHEMA_OWNER FROM \""+allDBNams.get(0).replace("\"", "\"\"")+"\".INFORMATION_SCHEMA.SCHEMATA ";
					int tmpCntr = 0;
					for (String elm:allDBNams) {
						// Index 0 is already in the opening SELECT, so only later databases add a
						// UNION ALL branch; the "." entry is appended after this loop, so it never
						// reaches the query.
						if (tmpCntr!=0) {
							get_Schemas_Query += "UNION ALL SELECT CATALOG_NAME AS DATABASE, SCHEMA_NAME, SCHEMA_OWNER FROM \""+elm.replace("\"", "\"\"")+"\".INFORMATION_SCHEMA.SCHEMATA ";
						}
						tmpCntr++;
					}
					get_Schemas_Query += "ORDER BY DATABASE, SCHEMA_NAME, SCHEMA_OWNER ASC;";
					if (doSomeInfoPrints>0) {
						System.out.println("The UNION-Query to get all schemas for all databases:");
						System.out.println(get_Schemas_Query);
					}
					theGetDatabasesAndSchemaNamesWasDone = -1;
					iRetVal = -40;
					// Unlike the query above, this call returns text, with rows separated by
					// newlines and fields by tabs, which the splits below rely on.
					String resStr  = executeSqlQueryInSnowflake(get_Schemas_Query, doSomeInfoPrints);
					String toSplit = "\n";
					String[] resRowsArr = resStr.split(toSplit);
					iRetVal  =-30;
					toSplit  = "\t";
					tmpCntr  = 0;
					ArrayList<String> theDBs = new ArrayList<String>();
					ArrayList<String> theSchematas = new ArrayList<String>();
					for (String oneRow:resRowsArr) {
						if (tmpCntr!=0) {  // first row holds the column names; empty values become "-"
							String[] oneRowArr = oneRow.split(toSplit, -1);
							// Only the database and schema fields are kept and SCHEMA_OWNER is
							// dropped; a line that splits into fewer than two fields throws, and
							// the method returns -30.
							if (oneRowArr[0].length()>=1) {
								theDBs.add(oneRowArr[0]);
							} else {
								theDBs.add("-");
							}
							if (oneRowArr[1].length()>=1) {
								theSchematas.add(oneRowArr[1]);
							} else {
								theSchematas.add("-");
							}
						}
						tmpCntr++;
					}
					iRetVal = -20;
					// Counts are taken before the "." entries are appended, so 5 schema rows give
					// a stored count of 5 and arrays of length 6.
					theNoOfSchmatas = theSchematas.size();
					theDBs.add(".");
					theSchematas.add(".");
					theNoOfDBs = allDBNams.size();
					allDBNams.add(".");
					iRetVal = -10;
					// All cache fields are assigned together only after parsing succeeds, so an
					// earlier exception leaves the previous cache in place.
					theGetDatabasesAndSchemaNamesWasDone = 1;
					numberOfDatabases            = theNoOfDBs;
					numberOfSchemaNamesForDBSchematas      = theNoOfSchmatas;
					theDatabases                 = allDBNams.toArray(new String[0]);
					theDatabasesForSchemaNames   = theDBs.toArray(new String[0]);
					theSchemaNamesForSchemaNames = theSchematas.toArray(new String[0]);
					doSimplFileLogMsgIfLogActive(methodNameStrg, "OK", "No-Of-DBs", theNoOfDBs, "No-Of-Schematas", theNoOfSchmatas);
					iRetVal = 0;
				}
			} catch (Exception ex) {
				StringWriter sw = new StringWriter();
				ex.printStackTrace(new PrintWriter(sw));
				setErrFctNamCodeMsg(methodNameStrg, iRetVal, "ERROR (Exception)\t"+sw.toString());
				doSimplFileLogMsgIfLogActive(methodNameStrg, "ERROR", sw.toString());
			}
		} catch (Throwable t) {
			iRetVal = -500;
			t.printStackTrace();
			System.out.println(t);
			setErrFctNamCodeMsg(methodNameStrg, -1, "ERROR [Throwable] - "+t.getMessage());
		}
		return(iRetVal);
	}

	/*
	 * Method:  doQueryToGetTableNamesForAllDBsSchemata
	 * Queries all base tables in all schemata and all databases in snowflake-db and caches the result
	 *
	 * Given:   int-value-doNotGetSchematasSeparate (0   - query the schemas of all databases first
	 *                     > 0 - skip the schema query, the count of schemas is set to -1)
	 *          int-value-doSomeInfoPrints (0   - no info prints
	 *                     > 0 - do result-prints)
	 * Returned:
	 *          0   (or negative values)
	 */
	public int doQueryToGetTableNamesForAllDBsSchemata(int doNotGetSchematasSeparate, int doSomeInfoPrints) {
		int iRetVal          = -1;
		String methodNameStrg= "doQueryToGetTableNamesForAllDBsSchemata";
		try {
			try {
				// Uses stage codes -200 to -70 the same way as the schema method, so the returned
				// value names the failing step.
				iRetVal = -200;
				String get_DBs_Query         = "";
				String get_Schemas_Query     = "";
				String get_Tables_Query      = "";
				int theNoOfRows              = 0;
				SqlQryResult res             = null;
				// Table stage marker: -7 start, -6 databases listed, -5 before the schema query,
				// -4 schema cache filled, -3 before the table query, 1 done.
				theGetTableNamesDBsSchemataWasDone = -7;
				int theNoOfDBs               = 0;
				int theNoOfSchmatas          = 0;
				iRetVal = -190;
				get_DBs_Query = "SELECT DATABASE_NAME FROM INFORMATION_SCHEMA.DATABASES;";
				res = executeSqlQueryInSnowflakeGetSqlQryResult(get_DBs_Query, doSomeInfoPrints);
				if (doSomeInfoPrints>0) {
					res.printTable("\t", "\n");
				}
				iRetVal   = -180;
				theNoOfRows = res.get_noOfRows();
				// A failed query keeps -180 and leaves both caches as they were.
				if (res.get_constructionErrorValue()<0) {
					doSimplFileLogMsgIfLogActive(methodNameStrg, "ERROR", iRetVal, "Query failed '"+get_DBs_Query+"'");
				} else if (theNoOfRows<=0) {   // no databases, no schema to show
					iRetVal = -170;
					if (doSomeInfoPrints>0) {
						System.out.println("NO DATABASE FOUND !!! ==> Not one schema exists !!!");
					}
					// Both markers are set to done and every array of both caches is cleared, so
					// an empty result also resets the schema cache filled by the other method.
					theGetTableNamesDBsSchemataWasDone = 1;
					theGetDatabasesAndSchemaNamesWasDone = 1;
					numberOfTablesSchemaNamsDatabases  = 0;
					numberOfDatabases              = 0;
					numberOfSchemaNamesForDBSchematas        = 0;
					theDatabases                   = null;
					theSchemaNamesForSchemaNames   = null;
					theDatabasesForSchemaNames     = null;
					theTableNamesForTableNames     = null;
					theSchemaNamesForTableNames    = null;
					theDBNamesForTableNames        = null;
					theRowCountsForTableNames      = null;
					theBytesForTableNames          = null;
					iRetVal    = 0;
					doSimplFileLogMsgIfLogActive(methodNameStrg, "OK", iRetVal, "No databases found for query '"+get_DBs_Query+"'");
				} else {      // at first: get overall list of databases (necessary in all cases)
					iRetVal = -160;
					theGetTableNamesDBsSchemataWasDone = -6;
					ArrayList<String> allDBNams        = new ArrayList<String>();
					ArrayList<ArrayList<String>> allDBs = res.get_rowsContent();
					for (ArrayList<String> oneRow:allDBs) {
						allDBNams.add(oneRow.get(0));
					}
					theNoOfDBs = allDBNams.size();
					// The "." is appended here, before the schema loop, which is why that loop
					// skips it by value.
					allDBNams.add(".");

					int tmpCntr      = 0;
					String resStr    = "";
					String toSplit   = "";
					String[] resRowsArr = null;
					if (doNotGetSchematasSeparate==0) {   
						// (main-usual way) at second: get for all databases the schema-content
						iRetVal = -150;
						// double quotes inside a quoted identifier are escaped by doubling them
						get_Schemas_Query = "SELECT CATALOG_NAME AS DATABASE, SCHEMA_NAME, SCHEMA_OWNER FROM \""+allDBNams.get(0).replace("\"", "\"\"")+"\".INFORMATION_SCHEMA.SCHEMATA ";
						tmpCntr = 0;
						for (String elm:allDBNams) {
							// Matched by value, so any entry equal to "." is left out of the UNION
							// branches.
							if (elm.contentEquals(".")) { // allDBNams.add(".") is that one where name is getting "."
								// do nothing
							} else {                      // all definite db names in allDBNams are there
								if (tmpCntr!=0) {
									get_Schemas_Query += "UNION ALL SELECT CATALOG_NAME AS DATABASE, SCHEMA_NAME, SCHEMA_OWNER FROM \""+elm.replace("\"", "\"\"")+"\".INFORMATION_SCHEMA.SCHEMATA ";
								}
							}
							tmpCntr++;
						}
						get_Schemas_Query += "ORDER BY DATABASE, SCHEMA_NAME, SCHEMA_OWNER ASC;";
						if (doSomeInfoPrints>0) {
							System.out.println("The UNION-Query to get all schemas for all databases:");
							System.out.println(get_Schemas_Query);
						}
						theGetTableNamesDBsSchemataWasDone = -5;
						iRetVal = -140;
						resStr  = executeSqlQueryInSnowflake(get_Schemas_Query, doSomeInfoPrints);
						toSplit = "\n";
						resRowsArr = resStr.split(toSplit);
						iRetVal  =-130;
						toSplit  = "\t";
						tmpCntr  = 0;
						ArrayList<String> theDBs = new ArrayList<String>();
						ArrayList<String> theSchematas = new ArrayList<String>();
						for (String oneRow:resRowsArr) {
							if (tmpCntr!=0) {
								String[] oneRowArr = oneRow.split(toSplit, -1);
								if (oneRowArr[0].length()>=1) {
									theDBs.add(oneRowArr[0]);
								} else {
									theDBs.add("-");
								}
								if (oneRowArr[1].length()>=1) {
									theSchematas.add(oneRowArr[1]);
								} else {
									theSchematas.add("-");
								}
							}
							tmpCntr++;
						}
						iRetVal = -120;
						theNoOfSchmatas = theSchematas.size();
						theDBs.add(".");
						theSchematas.add(".");
						iRetVal = -110;
						theGetTableNamesDBsSchemataWasDone = -4;
						// The schema cache of doQueryToGetDatabasesAndSchemaNames is refreshed as
						// part of this run.
						theGetDatabasesAndSchemaNamesWasDone = 1;
						numberOfDatabases            = theNoOfDBs;
						numberOfSchemaNamesForDBSchematas      = theNoOfSchmatas;
						theDatabases                 = allDBNams.toArray(new String[0]);
						theDatabasesForSchemaNames   = theDBs.toArray(new String[0]);
						theSchemaNamesForSchemaNames = theSchematas.toArray(new String[0]);
					} else {   // schemas are not queried separately
						// Marker 2 records that databases were cached without schemas;
						// theNoOfSchmatas stays 0, which is what the next log line reports.
						theGetDatabasesAndSchemaNamesWasDone = 2;
						numberOfDatabases            = theNoOfDBs;
						numberOfSchemaNamesForDBSchematas      = -1;
						theDatabases                 = allDBNams.toArray(new String[0]);
						theDatabasesForSchemaNames   = null;
						theSchemaNamesForSchemaNames = null;
					}
					doSimplFileLogMsgIfLogActive(methodNameStrg, "OK (intermediate)", "No-Of-DBs", theNoOfDBs, "No-Of-Schematas", theNoOfSchmatas);

					// at third: get for all databases and schemata a list of all tables available there -- TABLE_CATALOG (database)  TABLE_SCHEMA (schema)  TABLE_TYPE (type)   TABLE_NAME (name)   ROW_COUNT (number)   BYTES (size in bytes)
					iRetVal = -100;
					get_Tables_Query = "SELECT TABLE_CATALOG AS DATABASE, TABLE_SCHEMA AS SCHEMA, TABLE_NAME, ROW_COUNT, BYTES FROM \""+allDBNams.get(0).replace("\"", "\"\"")+"\".INFORMATION_SCHEMA.TABLES WHERE TABLE_TYPE = 'BASE TABLE' ";
					// Starts at 1 because index 0 is in the opening SELECT and stops before
					// theNoOfDBs, where the "." sits; 3 databases give the opening SELECT plus two
					// UNION ALL branches.
					for (tmpCntr = 1; tmpCntr<theNoOfDBs; tmpCntr++) {
						get_Tables_Query += "UNION ALL SELECT TABLE_CATALOG AS DATABASE, TABLE_SCHEMA AS SCHEMA, TABLE_NAME, ROW_COUNT, BYTES FROM \""+allDBNams.get(tmpCntr).replace("\"", "\"\"")+"\".INFORMATION_SCHEMA.TABLES WHERE TABLE_TYPE = 'BASE TABLE' ";
					}
					// Sorting by database, schema and name keeps the five arrays grouped in the
					// same order as the schema arrays.
					get_Tables_Query += "ORDER BY DATABASE, SCHEMA, TABLE_NAME, ROW_COUNT ASC;";
					if (doSomeInfoPrints>0) {
						System.out.println("The UNION-Query to get all tables for all databases and their schematas:");
						System.out.println(get_Tables_Query);
					}
					iRetVal = -100;
					theGetTableNamesDBsSchemataWasDone = -3;
					// Same tab-and-newline text as the schema query; the first line is the header
					// and the tmpCntr test skips it.
					resStr  = executeSqlQueryInSnowflake(get_Tables_Query, doSomeInfoPrints);
					toSplit = "\n";
					resRowsArr = resStr.split(toSplit);
					iRetVal  =-90;
					toSplit  = "\t";
					tmpCntr  = 0;
					ArrayList<String> theDBsForTables      = new ArrayList<String>();
					ArrayList<String> theSchematasForTables= new ArrayList<String>();
					ArrayList<String> theTableNamsForTables= new ArrayList<String>();
					ArrayList<String> theRowCountsForTables= new ArrayList<String>();
					ArrayList<String> theBytesForTables    = new ArrayList<String>();
					for (String oneRow:resRowsArr) {
						if (tmpCntr!=0) {
							String[] oneRowArr = oneRow.split(toSplit, -1);
							// Five fields are read per line, so a line that splits into fewer than
							// five throws and the method returns -90; empty fields become "-" to
							// keep all arrays the same length.
							if (oneRowArr[0].length()>=1) {
								theDBsForTables.add(oneRowArr[0]);
							} else {
								theDBsForTables.add("-");
							}
							if (oneRowArr[1].length()>=1) {
								theSchematasForTables.add(oneRowArr[1]);
							} else {
								theSchematasForTables.add("-");
							}
							if (oneRowArr[2].length()>=1) {
								theTableNamsForTables.add(oneRowArr[2]);
							} else {
								theTableNamsForTables.add("-");
							}
							if (oneRowArr[3].length()>=1) {
								theRowCountsForTables.add(oneRowArr[3]);
							} else {
								theRowCountsForTables.add("-");
							}
							if (oneRowArr[4].length()>=1) {
								theBytesForTables.add(oneRowArr[4]);
							} else {
								theBytesForTables.add("-");
							}
						}
						tmpCntr++;
					}
					iRetVal   = -80;
					// The count is taken before the sentinel is appended, as in the schema parse.
					int theNumberOfTables = theTableNamsForTables.size();
					theDBsForTables.add(".");
					theSchematasForTables.add(".");
					theTableNamsForTables.add(".");
					theRowCountsForTables.add(".");
					theBytesForTables.add(".");
					iRetVal = -70;
					// Set only after all five arrays are built; on failure the marker stays at -3
					// and the table arrays keep their earlier contents, while the schema cache may
					// already have been replaced at -4.
					theGetTableNamesDBsSchemataWasDone = 1;
					numberOfTablesSchemaNamsDatabases  = theNumberOfTables;
					theDBNamesForTableNames      = theDBsForTables.toArray(new String[0]);
					theSchemaNamesForTableNames  = theSchematasForTables.toArray(new String[0]);
					theTableNamesForTableNames   = theTableNamsForTables.toArray(new String[0]);
					theRowCountsForTableNames    = theRowCountsForTables.toArray(new String[0]);
					theBytesForTableNames        = theBytesForTables.toArray(new String[0]);
					iRetVal = 0;
				}
			} catch (Exception ex) {
				StringWriter sw = new StringWriter();
				ex.printStackTrace(new PrintWriter(sw));
				setErrFctNamCodeMsg(methodNameStrg, iRetVal, "ERROR (Exception)\t"+sw.toString());
				doSimplFileLogMsgIfLogActive(methodNameStrg, "ERROR", sw.toString());
			}
		} catch (Throwable t) {
			// -500 is returned, while -1 is the code written into the error record.
			iRetVal = -500;
			t.printStackTrace();
			System.out.println(t);
			setErrFctNamCodeMsg(methodNameStrg, -1, "ERROR [Throwable] - "+t.getMessage());
		}
		return(iRetVal);
	}



    // **********************************************************************
    public int doQueryToGetTableNamesForAllDBsSchemataImp(int doNotGetSchematasSeparate, int doSomeInfoPrints) {
        // Returns 0 on success, including when no database exists. On failure it returns the last
        // stage code reached, from -200 to -70: a failure in the table query returns -100, and one
        // while parsing schema rows returns -130. -500 means a Throwable that is not an Exception.
        // A doNotGetSchematasSeparate of 0 reads schema names too, and any other value skips them.
        int iRetVal = -1;
        String methodNameStrg = "doQueryToGetTableNamesForAllDBsSchemata";
        try {
            try {
                iRetVal = -200;
                int theNoOfRows = 0;
                SqlQryResult res = null;
                // Set before any query, so a run that fails anywhere leaves a negative marker
                // instead of an earlier 1.
                theGetTableNamesDBsSchemataWasDone = -7;
                String get_DBs_Query = "";
                String get_Schemas_Query = "";
                String get_Tables_Query = "";
                int theNoOfDBs = 0;
                int theNoOfSchmatas = 0;
                iRetVal = -190;
                get_DBs_Query = "SELECT DATABASE_NAME FROM INFORMATION_SCHEMA.DATABASES;";
                // The database list comes back as a structured SqlQryResult of column lists, while
                // the later schema and table queries are read as one tab- and newline-separated
                // String.
                res = executeSqlQueryInSnowflakeGetSqlQryResult(get_DBs_Query , doSomeInfoPrints); // this return a SqlQryResult !!!
                if (doSomeInfoPrints > 0) {
                    res.printTable("\t","\n");
                }
                iRetVal = -180;
                theNoOfRows = res.get_noOfRows();
                // A failed query keeps -180 and leaves both caches as they were. Zero rows is not
                // an error: all counts are set to 0 and all name arrays to null before returning 0.
                if (res.get_constructionErrorValue() < 0) {
                    doSimplFileLogMsgIfLogActive(methodNameStrg, "ERROR", iRetVal, "Query failed '" + get_DBs_Query + "'");
                } else if (theNoOfRows <= 0) {
                    iRetVal = -170; // NO DATABASE FOUND !!!
                    if (doSomeInfoPrints > 0) {
                        System.out.println("NO DATABASE FOUND !!! ==> Not one schema exists !!!");
                    }
                    // Both done flags become 1 so the empty catalogue counts as a completed read.
                    theGetTableNamesDBsSchemataWasDone = 1;
                    theGetDatabasesAndSchemaNamesWasDone = 1;
                    numberOfTablesSchemaNamsDatabases = 0;
                    numberOfDatabases = 0;
                    numberOfSchemaNamesForDBSchematas = 0;
                    theDatabases = null;
                    theSchemaNamesForSchemaNames = null;
                    theDatabasesForSchemaNames = null;
                    //
                    theTableNamesForTableNames = null;
                    theSchemaNamesForTableNames = null;
                    theDBNamesForTableNames = null;
                    theRowCountsForTableNames = null;
                    theBytesForTableNames = null;
                    //
                    iRetVal = 0;
                    doSimplFileLogMsgIfLogActive(methodNameStrg,
                            "OK",iRetVal, "No databases found for query '" + get_DBs_Query + "'");
                } else {
                    iRetVal = -160;
                    theGetTableNamesDBsSchemataWasDone = -6;
                    // --- here we have some DATABASES !!! ---
                    ArrayList<String> allDBNams = new ArrayList<String>();
                    // Column 0 of each row is DATABASE_NAME, the only selected column.
                    ArrayList<ArrayList<String>> allDBs = res.get_rowsContent();
                    for (ArrayList<String> oneRow : allDBs) {
                          allDBNams.add(oneRow.get(0));
                    }
                    // Counted before the "." sentinel is appended, so theNoOfDBs excludes it.
                    theNoOfDBs = allDBNams.size();
                    allDBNams.add(".");
                    // ---- now get all SCHEMATAS for all DATABASES ---
                    int tmpCntr = 0;
                    String resStr = "";
                    String toSplit = "";
                    String[] resRowsArr = null;
                    if (doNotGetSchematasSeparate == 0) {
                        // do GET schematas for databases
                        iRetVal = -150;
                        // The first database opens the query and the loop adds a UNION ALL branch
                        // for every later one, skipping index 0 and the "." sentinel. With
                        // databases A and B the text is the SELECT from
                        // "A".INFORMATION_SCHEMA.SCHEMATA, then UNION ALL SELECT from "B", then
                        // the ORDER BY. The double quotes make each name a quoted identifier, used
                        // exactly as returned.
                        get_Schemas_Query = "SELECT CATALOG_NAME AS DATABASE, SCHEMA_NAME, SCHEMA_OWNER FROM \"" + allDBNams.get(0) + "\".INFORMATION_SCHEMA.SCHEMATA ";
                        tmpCntr = 0;
                        for (String elm : allDBNams) {
                            if (tmpCntr != 0) {
                                if (!elm.contentEquals(".")) {
                                    get_Schemas_Query = get_Schemas_Query + "UNION ALL SELECT CATALOG_NAME AS DATABASE, SCHEMA_NAME, SCHEMA_OWNER FROM \"" + elm + "\".INFORMATION_SCHEMA.SCHEMATA ";
                                }
                            }
                            tmpCntr = tmpCntr + 1;
                        }
                        // The ORDER BY after a UNION ALL sorts the combined rows, so the arrays
                        // come out grouped by database and then by schema.
                        get_Schemas_Query = get_Schemas_Query + "ORDER BY DATABASE, SCHEMA_NAME, SCHEMA_OWNER ASC;";
                        if (doSomeInfoPrints > 0) {
                            System.out.println("The UNION-Query to get all schemas for all databases:");
                            System.out.println(get_Schemas_Query);
                        }
                        theGetTableNamesDBsSchemataWasDone = -5;
                        iRetVal = -140;
                        resStr = executeSqlQueryInSnowflake(get_Schemas_Query , doSomeInfoPrints);

                        // parse result to the databases and the schematas
                        // every result row has 3 cols = DATABASE, SCHEMA_NAME, SCHEMA_OWNER; the first row is skipped
                        toSplit = "\n";
                        // Rows are separated by newlines and columns by tabs. Only the database
                        // and schema columns are kept; SCHEMA_OWNER is selected but dropped.
                        resRowsArr = resStr.split(toSplit);
                        iRetVal = -130;
                        toSplit = "\t";
                        tmpCntr = 0;
                        ArrayList<String> theDBs = new ArrayList<String>();
                        ArrayList<String> theSchematas = new ArrayList<String>();
                        for (String oneRow: resRowsArr) {
                            if (tmpCntr != 0) {
                                String[] oneRowArr = oneRow.split(toSplit, -1);
                                // An empty column is stored as "-", so every row fills one index
                                // in both lists and they stay the same length.
                                if (oneRowArr[0].length() >= 1) {
                                    theDBs.add(oneRowArr[0]);
                                } else {
                                    theDBs.add("-");
                                }
                                if (oneRowArr[1].length() >= 1) {
                                    theSchematas.add(oneRowArr[1]);
                                } else {
                                    theSchematas.add("-");
                                }
                            }
                            tmpCntr = tmpCntr + 1;
                        }
                        iRetVal = -120;
                        // Counted before the sentinels, as for databases; each array below gets
                        // one extra "." element.
                        theNoOfSchmatas = theSchematas.size();
                        theDBs.add(".");
                        theSchematas.add(".");
                        iRetVal = -110;
                        theGetTableNamesDBsSchemataWasDone = -4;
                        //
                        theGetDatabasesAndSchemaNamesWasDone = 1; // with SCHEMATAS !
                        numberOfDatabases = theNoOfDBs;
                        numberOfSchemaNamesForDBSchematas = theNoOfSchmatas;
                        // allDBNams already ends with ".", so theDatabases has length
                        // numberOfDatabases + 1.
                        theDatabases = allDBNams.toArray(new String[0]);
                        theDatabasesForSchemaNames = theDBs.toArray(new String[0]);
                        theSchemaNamesForSchemaNames = theSchematas.toArray(new String[0]);
                    } else {
                        // Without schemas only the database list is stored. The schema arrays are
                        // cleared and the count is set to -1, while theNoOfSchmatas stays 0 for
                        // the log line below.
                        theGetDatabasesAndSchemaNamesWasDone = 2; // without SCHEMATAS !
                        numberOfDatabases = theNoOfDBs;
                        numberOfSchemaNamesForDBSchematas = -1;
                        theDatabases = allDBNams.toArray(new String[0]);
                        theDatabasesForSchemaNames = null;
                        theSchemaNamesForSchemaNames = null;
                    }
                    // The table query runs in both branches; the schema flag only decides whether
                    // the schema arrays are filled.
                    doSimplFileLogMsgIfLogActive(methodNameStrg,
                            "OK (intermediate)",
                            "No-Of-DBs",theNoOfDBs,
                            "No-Of-Schematas",theNoOfSchmatas);
                    // ---- now get all TABLES for all DATABASES and their SCHEMATAS ---
                    iRetVal = -100;
                    // one UNION ALL query over the INFORMATION_SCHEMA.TABLES of every database
                    get_Tables_Query = "SELECT TABLE_CATALOG AS DATABASE_TAB, TABLE_SCHEMA AS SCHEMA_TAB, TABLE_NAME, ROW_COUNT, BYTES FROM \"" + allDBNams.get(0) + "\".INFORMATION_SCHEMA.TABLES WHERE TABLE_TYPE = 'BASE TABLE' ";
                    // The loop starts at 1 because database 0 opened the query. It stops before
                    // theNoOfDBs, so the "." sentinel at that index never becomes a branch. Only
                    // rows with TABLE_TYPE 'BASE TABLE' are selected, so views are left out.
                    for (tmpCntr = 1; tmpCntr < theNoOfDBs; tmpCntr++) {
                        get_Tables_Query = get_Tables_Query + "UNION ALL SELECT TABLE_CATALOG AS DATABASE_TAB, TABLE_SCHEMA AS SCHEMA_TAB, TABLE_NAME, ROW_COUNT, BYTES FROM \"" + allDBNams.get(tmpCntr) + "\".INFORMATION_SCHEMA.TABLES WHERE TABLE_TYPE = 'BASE TABLE' ";
                    }
                    // The sort covers the whole union, so rows of one database and schema sit
                    // together, ordered by table name.
                    get_Tables_Query = get_Tables_Query + "ORDER BY DATABASE_TAB, SCHEMA_TAB, TABLE_NAME, ROW_COUNT ASC;";
                    if (doSomeInfoPrints > 0) {
                        System.out.println("The UNION-Query to get all tables for all databases and their schematas:");
                        System.out.println(get_Tables_Query);
                    }
                    iRetVal = -100;
                    theGetTableNamesDBsSchemataWasDone = -3;
                    resStr = executeSqlQueryInSnowflake(get_Tables_Query , doSomeInfoPrints);
                    // now we got all the tables for all the databases / schemas
                    // every result row has 5 cols
                    // DATABASE_TAB, SCHEMA_TAB, TABLE_NAME, ROW_COUNT, BYTES
                    toSplit = "\n";
                    // Parsed like the schema result. Each kept row feeds the same index of all
                    // five lists at once, which keeps them aligned.
                    resRowsArr = resStr.split(toSplit);
                    // Now store TABLES for databases/ schemas
                    iRetVal = -90;
                    toSplit = "\t";
                    tmpCntr = 0;
                    ArrayList<String> theDBsForTables = new ArrayList<String>();
                    ArrayList<String> theSchematasForTables = new ArrayList<String>();
                    ArrayList<String> theTableNamsForTables = new ArrayList<String>();
                    ArrayList<String> theRowCountsForTables = new ArrayList<String>();
                    ArrayList<String> theBytesForTables = new ArrayList<String>();
                    for (String oneRow: resRowsArr) {
                        if (tmpCntr != 0) {
                            String[] oneRowArr = oneRow.split(toSplit, -1);
                            // An empty value, such as a missing row count or byte size, becomes
                            // "-" so the five lists stay equal in length.
                            if (oneRowArr[0].length() >= 1) {
                                theDBsForTables.add(oneRowArr[0]); 
                            } else {
                                theDBsForTables.add("-");
                            }        
                            if (oneRowArr[1].length() >= 1) {
                                theSchematasForTables.add(oneRowArr[1]); 
                            } else {
                                theSchematasForTables.add("-");
                            }
                            if (oneRowArr[2].length() >= 1) {
                                theTableNamsForTables.add(oneRowArr[2]); 
                            } else {
                                theTableNamsForTables.add("-");
                            }
                            if (oneRowArr[3].length() >= 1) {
                                theRowCountsForTables.add(oneRowArr[3]); 
                            } else {
                                theRowCountsForTables.add("-");
                            }
                            if (oneRowArr[4].length() >= 1) {
                                theBytesForTables.add(oneRowArr[4]); 
                            } else {
                                theBytesForTables.add("-");
                            }
                        }
                        tmpCntr = tmpCntr + 1;
                    }
                    iRetVal = -80;
                    // Counted before the sentinels are added: with 42 tables each array below
                    // holds 43 entries.
                    int theNumberOfTables = theTableNamsForTables.size();
                    theDBsForTables.add(".");
                    theSchematasForTables.add(".");
                    theTableNamsForTables.add(".");
                    theRowCountsForTables.add(".");
                    theBytesForTables.add(".");
                    iRetVal = -70;
                    // Only the table state is replaced here, after all parsing succeeded. The
                    // database and schema fields were already replaced before the table query ran.
                    theGetTableNamesDBsSchemataWasDone = 1;
                    numberOfTablesSchemaNamsDatabases = theNumberOfTables;
                    theDBNamesForTableNames            = theDBsForTables.toArray(new String[0]);
                    theSchemaNamesForTableNames        = theSchematasForTables.toArray(new String[0]);
                    theTableNamesForTableNames         = theTableNamsForTables.toArray(new String[0]);
                    theRowCountsForTableNames          = theRowCountsForTables.toArray(new String[0]);
                    theBytesForTableNames              = theBytesForTables.toArray(new String[0]);
                    //
                    iRetVal = 0;
                }
            } catch (Exception ex) {
                // The stack trace is turned into text for the error record and the log. iRetVal is
                // not changed here, so the caller gets the stage code at which the exception
                // occurred.
                StringWriter sw = new StringWriter();
                ex.printStackTrace(new PrintWriter(sw));
                setErrFctNamCodeMsg(methodNameStrg,iRetVal, "ERROR (Exception)\t" + sw.toString());
                doSimplFileLogMsgIfLogActive(methodNameStrg,"ERROR", sw.toString());
            }
        } catch (Throwable t) {
            // Reached only for throwables that are not Exceptions, or for ones thrown inside the
            // inner catch block.
            iRetVal = -500;
            t.printStackTrace();
            System.out.println(t);
            setErrFctNamCodeMsg(methodNameStrg,-1,"ERROR [Throwable] - " + t.getMessage());
        }        
        return iRetVal;
    }

    
    // **********************************************************************
    public int createTableInSnowflake(String createTableSQL, int doInfoPrints) {
        // Returns the executeUpdate result when it ran, 10 in debug-only mode where no SQL runs,
        // -30 without a connection, -20 on an SQLException, -10 on any other exception and -500 on
        // another Throwable.
        int iRetVal = -1;
        String methodNameStrg = "createTableInSnowflake";
        try {
            // A local copy is read through the getter and shadows the field of the same name.
            int doOnlyDebugLogOutput = get_doOnlyDebugLogOutput();
        try {             
            // A START record with code -1 and the statement is stored before any work, and every
            // later branch overwrites it with the outcome.
            errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg,iRetVal,"START\t" + createTableSQL);
            doSimplFileLogMsgIfLogActive(methodNameStrg,"START","SQL-CREATE-TABLE",createTableSQL);
            // A non-zero value switches to a dry run: the statement is only logged and nothing is
            // sent to the database.
            if (doOnlyDebugLogOutput == 0) {
                // Both times are taken before the connection is fetched. The end time is taken
                // again after executeUpdate, so the duration also covers getting the connection
                // and creating the statement.
                long startCreateTableTime = System.nanoTime();
                long endCreateTableTime   = System.nanoTime();        
                Connection tmpConn = getSnFlConnection();
                if (tmpConn != null) {
                    // get a statement from the connection, closed also when executeUpdate throws
                    try (Statement stmt= tmpConn.createStatement()) {
                    iRetVal = stmt.executeUpdate(createTableSQL);
                    endCreateTableTime = System.nanoTime();
                    // Nanoseconds to seconds: a difference of 1,500,000,000 ns gives 1.5 sec.
                    double durationTimeSec = ((double) (endCreateTableTime - startCreateTableTime)) / 1e9;
                    if (doInfoPrints > 0) {System.out.println("...create-table-result integer value  = '" +  iRetVal + "'");}
                    if (doInfoPrints > 0) {
                        System.out.println("...Time-Duration for 'Create Table' = " + durationTimeSec + " sec.");
                    }
                    stmt.close(); // close statement
                    // JDBC executeUpdate returns 0 for statements that return nothing, such as
                    // CREATE TABLE. Any other count is logged and recorded as ERROR but is still
                    // returned.
                    if (iRetVal == 0) {
                            doSimplFileLogMsgIfLogActive(methodNameStrg,"OK",iRetVal, "duration [sec.]", durationTimeSec);
                            errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg,iRetVal,"OK\tduration [sec.]\t" + durationTimeSec + "\t" + createTableSQL);
                    } else {
                            doSimplFileLogMsgIfLogActive(methodNameStrg,"ERROR",iRetVal, "duration [sec.]", durationTimeSec);
                            errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg,iRetVal,"ERROR\tduration [sec.]\t" + durationTimeSec + "\t" + createTableSQL);
                    }
                    }
                } else {
                    // No SQL runs when getSnFlConnection gives null. The message tells the caller
                    // to call initSnFlConnection first.
                    iRetVal = -30;
                    String tmpStrg1 = "no connection available - do 'initSnFlConnection'";
                    errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg,iRetVal,"ERROR\t" + tmpStrg1);
                    doSimplFileLogMsgIfLogActive(methodNameStrg,"ERROR", tmpStrg1);
                }
            } else {
                // ===== do only the debug-message in log-msg !!! =====
                iRetVal = 10;
                doSimplFileLogMsgIfLogActive(methodNameStrg,"OK",iRetVal, "DO ONLY DEBUG LOG", createTableSQL);
                errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg,iRetVal,"DO ONLY DEBUG LOG");
            }
        } catch (SQLException ex) {
            // SQLException is caught ahead of Exception because it is a subclass; this order keeps
            // -20 distinct from -10.
            iRetVal = -20;
            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));
            errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg,iRetVal,"ERROR (SQLException)\t" + sw.toString());
            doSimplFileLogMsgIfLogActive(methodNameStrg,"ERROR", sw.toString());
        } catch (Exception ex) {
            iRetVal = -10;
            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));
            setErrFctNamCodeMsg(methodNameStrg,iRetVal,"ERROR (Exception)\t" + sw.toString());
            doSimplFileLogMsgIfLogActive(methodNameStrg,"ERROR", sw.toString());
        }
        } catch (Throwable t) {
            iRetVal = -500;
            t.printStackTrace();
            System.out.println(t);
            setErrFctNamCodeMsg(methodNameStrg,-1,"ERROR [Throwable] - " + t.getMessage());
        }        
        return iRetVal; // return the error-status of this process
    }

	/**
	 * writeDataInSnowFlakeTable
	 * 
	 * @param targetDatabase String
	 * @param targetSchema String
	 * @param targetTable String
	 * @param tabColNams String[]
	 * @param colDatTyp String[]
	 * @param colDatTypExp String[]
	 * @param allData String[]
	 * @param fileLogIntensity int
	 * @return iRetVal int 
	 */
	public int writeDataInSnowFlakeTable (
			String targetDatabase,
			String targetSchema,
			String targetTable,
			String[] tabColNams,
			String[] colDatTyp,
			String[] colDatTypExp,
			String[] allData,
			int fileLogIntensity
			) 
	{
	
		int iRetVal = -1;
		
		String methodNameStrg = "writeDataInSnowFlakeTable";
	
	
		try
		{
	
	
			int doOnlyDebugLogOutput = this.get_doOnlyDebugLogOutput();
	
	
			String insertValuesSQLStart;
			try 
			{

				insertValuesSQLStart = "INSERT INTO";
				
	      String theTargetDatabase = targetDatabase.replace(String.valueOf('"'), "");
	      String theTargetSchema = targetSchema.replace(String.valueOf('"'), "");
	      String theTargetTable = targetTable.replace(String.valueOf('"'), "");

				String logFilDelim = this.getSimplFileLogDelim();
				String forLogTargetDbSchemaTable = "" + theTargetDatabase + logFilDelim + "" + theTargetSchema + logFilDelim + "" + theTargetTable + "";
				
				String[] targetTableDataTyps = this.generateCreateTablDataTypeStrgArray(tabColNams, colDatTyp, colDatTypExp);
				String tmpInfString = "";
				tmpInfString = tmpInfString + 
				"No.-Of-Data/ColNams/ColDatTyp/ColDatTypExp/TargDatTyps" + logFilDelim + 
				"" + allData.length + "/" + tabColNams.length + "/" + colDatTyp.length + "/" + colDatTypExp.length + logFilDelim + 
				"" + targetTableDataTyps.length + logFilDelim;
				
				tmpInfString = tmpInfString + "DB/Schem/Tabl" + logFilDelim + "" + theTargetDatabase + "/" + theTargetSchema + "/" + theTargetTable + logFilDelim;
				tmpInfString = tmpInfString + "Col-Nams" + logFilDelim + String.join(logFilDelim, tabColNams) + logFilDelim;
				tmpInfString = tmpInfString + "Col-DaTy" + logFilDelim + String.join(logFilDelim, colDatTyp) + logFilDelim;
				tmpInfString = tmpInfString + "Col-DaTyEx" + logFilDelim + String.join(logFilDelim, colDatTypExp) + logFilDelim;
				tmpInfString = tmpInfString + "TargTablDataTyps" + logFilDelim + String.join(logFilDelim, targetTableDataTyps);
				
				this.errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg, iRetVal, "START\t" + tmpInfString);
	      this.doSimplFileLogMsgIfLogActive(methodNameStrg, "START", tmpInfString);
	      if (doOnlyDebugLogOutput == 0)
				{
		      Connection tmpConn;
		      tmpConn = this.getSnFlConnection();
		      if (tmpConn != null)
		      {
			      if ((theTargetDatabase.length() >= 2) && (theTargetSchema.length() >= 2) 
			      		&& (theTargetTable.length() >= 1)
			      		&& (tabColNams.length >= 1) 
			      		&& (colDatTyp.length >= 1) 
			      		&& (colDatTypExp.length >= 1) 
			      		&& (targetTableDataTyps.length >= 1) 
			      		&& (tabColNams.length == colDatTyp.length) 
			      		&& (colDatTyp.length == colDatTypExp.length) 
			      		&& (targetTableDataTyps.length == tabColNams.length) 
			      		&& (allData.length >= 1)
			      	 )
			      {

				      int tmpVal = allData.length % tabColNams.length;
	            this.setErrFctNamCodeMsg(methodNameStrg, -2, "Info\ttmpVal = allData.length % tabColNams.length = " + tmpVal);
				      if (tmpVal == 0)
				      {

					      // column names are quoted identifiers; embedded quotes are doubled
					      String colNamsStrg = "";
					      for (int cnt = 0; cnt < tabColNams.length; cnt++)
					      {
						      if (cnt < tabColNams.length - 1)
						      {
							      colNamsStrg =colNamsStrg + "\"" + String.valueOf(tabColNams[cnt]).replace("\"", "\"\"") + "\", ";
						      }
						      else
						      {
							      colNamsStrg =colNamsStrg + "\"" + String.valueOf(tabColNams[cnt]).replace("\"", "\"\"") + "\"";
						      }
					      }

					      String questionmarkStrg = "";
					      for (int cnt = 0; cnt < targetTableDataTyps.length; cnt++)
					      {
						      if (cnt < targetTableDataTyps.length - 1)
						      {
							      questionmarkStrg =questionmarkStrg + "?, ";
						      }
						      else
						      {
							      questionmarkStrg =questionmarkStrg + "?";
						      }
					      }

		            this.setErrFctNamCodeMsg(methodNameStrg, -3, "Info\tCol.Nams-String\t" + colNamsStrg + "\tQuestionmark-String\t" + questionmarkStrg);

				      	insertValuesSQLStart = insertValuesSQLStart + " " + "\"" + theTargetDatabase + "\"." + "\"" + theTargetSchema + "\"." + "\"" + theTargetTable + "\"";
				        String insertStmt = "";
				        insertStmt = insertValuesSQLStart + " ( " + colNamsStrg + " ) VALUES ( " + questionmarkStrg + " )";
				        this.errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg, -5, forLogTargetDbSchemaTable + "\tInsert-Statement\t" + insertStmt);
				        this.doSimplFileLogMsgIfLogActive(methodNameStrg, forLogTargetDbSchemaTable, "Insert-Statement", insertStmt);

		            Statement stmt = tmpConn.createStatement();
		            
		            // Load records into target table
					      int allCnt = 0;
					      int totalAllCount = 0;
					      int colCnt = 0;
					      long numbOfBytesInAllData = 0;
					      long numbOfRowsCntr = 0;
					      int doFileLog = this.getSimplFileLogDoTransfDatSnflk();
					      String oneRowData = "";
                long startTimeSub = System.nanoTime();
					      
                long allCountResExecBat = -1;
                PreparedStatement pstmt = tmpConn.prepareStatement(insertStmt);
    						if (pstmt != null)
    						{
					        totalAllCount = allData.length;
		              while (allCnt < totalAllCount) 
		              {
	            			if (doFileLog != 0)
	            			{
	            				if (fileLogIntensity > 1)
	            				{
	            					oneRowData = Integer.toString(allCnt) + "\t";
	            				}
	            			}
		                for (colCnt = 0; colCnt < tabColNams.length; colCnt++) 
		                {
	            			numbOfBytesInAllData = numbOfBytesInAllData + allData[allCnt].length();
		                	if (allData[allCnt].length() == 1)
		                	{
		                		// a single \u0001 character marks a NULL value
		                		if (allData[allCnt].charAt(0) == '\u0001')
		                		{
			                    pstmt.setString(colCnt + 1, null);
		                		}
		                		else
		                		{
		                			pstmt.setString(colCnt + 1, allData[allCnt]);
		                		}	                		
		                	}
		                	else
		                	{
		                		if (allData[allCnt].length() != 0)
		                		{
		                			pstmt.setString(colCnt + 1, allData[allCnt]);
		                		}
		                		else
		                		{
		                			String tmpStrgVal = targetTableDataTyps[colCnt].toUpperCase(Locale.ROOT);
		                			if ((tmpStrgVal.contains("STRING")) || (tmpStrgVal.contains("VARCHAR")))
		                			{
				                    pstmt.setString(colCnt + 1, allData[allCnt]);
		                			}
		                			else
		                			{
		                        pstmt.setString(colCnt + 1, null);		                				
		                			}
		                		}
		                	}
			          			if (doFileLog != 0)
			          			{
			          				if (fileLogIntensity > 1)
			          				{
			          					oneRowData = oneRowData + allData[allCnt] + "\t";
			          				}
			          			}
		                  if (allCnt < totalAllCount)
		                  {
					              allCnt++;
		                  }
		                  else
		                  {
							          	this.doSimplFileLogMsgIfLogActive(methodNameStrg, "break in 'allData'-for-loop at 'allData'-index '" + allCnt + "'");
		                    break;
		                  }
		                }

			          	if (doFileLog != 0)
			          	{
			          		if (fileLogIntensity > 1)
			          		{
			          			this.doSimplFileLogMsgIfLogActive(methodNameStrg, forLogTargetDbSchemaTable, oneRowData);
			          		}
			          	}
				          numbOfRowsCntr++;
		              pstmt.addBatch();
				        }
		            
				      	int[] resultExecuteBatch;
				      	resultExecuteBatch = pstmt.executeBatch();
		            tmpConn.commit();
					      
					      allCountResExecBat = 0;
					      for (int i = 0; i < resultExecuteBatch.length; i++)
					      {
					      	allCountResExecBat = allCountResExecBat + resultExecuteBatch[i];
					      }
		            this.errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg, iRetVal, "OK\t" + allCnt + "\tno-of-rows\t" + numbOfRowsCntr + "\tbatch-result\t" + allCountResExecBat);
		            this.doSimplFileLogMsgIfLogActive(methodNameStrg, "OK", allCnt, "no-of-rows", numbOfRowsCntr, "batch-result", allCountResExecBat);
    						}
    						else
    						{
		              iRetVal = -60;
		              String tmpStrg1 = "creation of 'PreparedStatement' not possible" + logFilDelim;
		              tmpStrg1 = tmpStrg1 + allData.length + logFilDelim + tabColNams.length + logFilDelim;
		              this.errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg, iRetVal, "ERROR\t" + tmpStrg1);
		              this.doSimplFileLogMsgIfLogActive(methodNameStrg, "ERROR", tmpStrg1);	
    						}

    						pstmt.close(); 
                stmt.close();			           
		            
		            iRetVal = 0;
                long endTimeSub = System.nanoTime();
                double duration = ((double) (endTimeSub - startTimeSub)) / 1000000000.0;

                String tmpStrg1 = "data transmission done in [sec.]" + logFilDelim;

                tmpStrg1 = tmpStrg1 + (duration) + logFilDelim;
					      tmpStrg1 = tmpStrg1 + "no.-of-elements-in-AllData" + logFilDelim;
					      tmpStrg1 = tmpStrg1 + Integer.toString(allCnt) + logFilDelim;
					      tmpStrg1 = tmpStrg1 + "no.-of-bytes-in-AllData" + logFilDelim;
					      tmpStrg1 = tmpStrg1 + Long.toString(numbOfBytesInAllData);
		            this.errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg, iRetVal, "OK\t" + tmpStrg1);
		            this.doSimplFileLogMsgIfLogActive(methodNameStrg, "OK", tmpStrg1);
	              
				      }
				      else
				      {
		            iRetVal = -50;
		            
		            String tmpStrg1 = "number of data in 'allData' is not a multiple of number of number of columns" + logFilDelim;
		            tmpStrg1 = tmpStrg1 + allData.length + logFilDelim + tabColNams.length + logFilDelim;
		            tmpStrg1 = tmpStrg1 + "div" + logFilDelim + (allData.length / tabColNams.length) + logFilDelim;
		            tmpStrg1 = tmpStrg1 + "mod" + logFilDelim + (allData.length % tabColNams.length) + logFilDelim;
		            this.errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg, iRetVal, "ERROR\t" + tmpStrg1);
		            this.doSimplFileLogMsgIfLogActive(methodNameStrg, "ERROR", tmpStrg1);
				      }
			      }
			      else
			      {
	            iRetVal = -40;
	            String tmpStrg1 = "basic condition violated (lenghts OK?)" + logFilDelim;
	            tmpStrg1 = tmpStrg1 + "schema-name" + logFilDelim + theTargetSchema.length() + logFilDelim;
	            tmpStrg1 = tmpStrg1 + "table-name" + logFilDelim + theTargetTable.length() + logFilDelim;
	            tmpStrg1 = tmpStrg1 + "number-of-col.nams" + logFilDelim + tabColNams.length + logFilDelim;
	            tmpStrg1 = tmpStrg1 + "number-of-allData" + logFilDelim + allData.length + logFilDelim;
	            this.errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg, iRetVal, "ERROR\t" + tmpStrg1);
	            this.doSimplFileLogMsgIfLogActive(methodNameStrg, "ERROR", tmpStrg1);
			      }
		      }
		      else
		      {
            iRetVal = -30;
            String tmpStrg1 = "no connection available - do 'initSnFlConnection'";
            this.errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg, iRetVal, "ERROR\t" + tmpStrg1);
            this.doSimplFileLogMsgIfLogActive(methodNameStrg, "ERROR", tmpStrg1);
		      }
	      }
				else
				{
	      	// Do only Debug Log
	      	
			      if ((theTargetDatabase.length() >= 2) && (theTargetSchema.length() >= 2) 
			      		&& (theTargetTable.length() >= 1) 
			      		&& (tabColNams.length >= 1) 
			      		&& (tabColNams.length == targetTableDataTyps.length) 
			      		&& (allData.length >= 1)
			      	 )
			      {

				      int tmpVal = allData.length % tabColNams.length;
	            this.setErrFctNamCodeMsg(methodNameStrg, -2, "Info\ttmpVal = allData.length % tabColNams.length = " + tmpVal);
				      if (tmpVal == 0)
				      {

								long startTimeSub = System.nanoTime();
					      
					      String colNamsStrg = "";
					      for (int cnt = 0; cnt < tabColNams.length; cnt++)
					      {
						      if (cnt < tabColNams.length - 1)
						      {
							      colNamsStrg =colNamsStrg + tabColNams[cnt] + ", ";
						      }
						      else
						      {
							      colNamsStrg =colNamsStrg + tabColNams[cnt];
						      }
					      }

					      String questionmarkStrg = "";
					      for (int cnt = 0; cnt < targetTableDataTyps.length; cnt++)
					      {
						      if (cnt < targetTableDataTyps.length - 1)
						      {
							      questionmarkStrg =questionmarkStrg + "?, ";
						      }
						      else
						      {
							      questionmarkStrg =questionmarkStrg + "?";
						      }
					      }

		            this.setErrFctNamCodeMsg(methodNameStrg, -3, "Info\tCol.Nams-String\t" + colNamsStrg + "\tQuestionmark-String\t" + questionmarkStrg);

		            this.doSimplFileLogMsgIfLogActive(methodNameStrg, forLogTargetDbSchemaTable, "tmpVal = allData.length % tabColNams.length = ", tmpVal);
			          this.doSimplFileLogMsgIfLogActive(methodNameStrg, forLogTargetDbSchemaTable, "allData.length    = " + allData.length);

			          int allCnt = 0;
			          if (doOnlyDebugLogOutput > 1)
			          {
				          this.doSimplFileLogMsgIfLogActive(methodNameStrg, forLogTargetDbSchemaTable, "Only values output", "----- START -----");
				          String tmpStrgForLog = "";
									int numbrOfSomeFractRows = 200;
				          while (allCnt < allData.length)
				          {
		              	String tmpFractSomeStrgForLog = "";
				          	for (int tmpCntrLoop = 0; ((allCnt < allData.length) && (tmpCntrLoop < numbrOfSomeFractRows)); tmpCntrLoop++)
				          	{
						          String tmpFractStrgForLog = "";
						      	  for (int colCnt = 0; colCnt < tabColNams.length; colCnt++) 
						      	  {
						              if (colCnt < tabColNams.length - 1)
						              {
						              	tmpFractStrgForLog = tmpFractStrgForLog + allData[allCnt] + ", ";
						              }
						              else
						              {
						              	tmpFractStrgForLog = tmpFractStrgForLog + allData[allCnt] + " _#@#_ ";
						              }
						              if (! (allCnt < allData.length))
						              {
						              	break;
						              }
						              else
						              {
						              	allCnt++;
						              }
												}
						      	  tmpFractSomeStrgForLog = tmpFractSomeStrgForLog + tmpFractStrgForLog;
				          	}
			          		tmpStrgForLog = tmpStrgForLog + tmpFractSomeStrgForLog;
				          }
			          		this.doSimplFileLogMsgIfLogActive(methodNameStrg, forLogTargetDbSchemaTable, tmpStrgForLog);
				          this.doSimplFileLogMsgIfLogActive(methodNameStrg, forLogTargetDbSchemaTable, "Only values output", "----- END -----");
			          }
			          else
			          {
				          this.doSimplFileLogMsgIfLogActive(methodNameStrg, forLogTargetDbSchemaTable, "NO TABLE DATA FOR", "doOnlyDebugLogOutput == " + doOnlyDebugLogOutput);
			          }
				      	insertValuesSQLStart = insertValuesSQLStart + " " + "\"" + theTargetDatabase + "\"." + "\"" + theTargetSchema + "\"." + "\"" + theTargetTable + "\"";
				        String insertStmt = "";
				        insertStmt = insertValuesSQLStart + " ( " + colNamsStrg + " ) VALUES ( " + questionmarkStrg + " )";
				        this.doSimplFileLogMsgIfLogActive(methodNameStrg, forLogTargetDbSchemaTable, "Insert-Statement", insertStmt);

			          // Load records into target table
					      allCnt = 0;
					      int totalAllCount = allData.length;
					      int colCnt = 0;
					      long numbOfBytesInAllData = 0;
					      long numbOfRowsCntr = 0;
					      int doFileLog = this.getSimplFileLogDoTransfDatSnflk();
					      String oneRowData = "";
					      if (doOnlyDebugLogOutput < 2)
					      {
		              while (allCnt < totalAllCount) 
		              {
		          			if (doFileLog != 0)
		          			{
		          				oneRowData = "";
		          			}
		                for (colCnt = 0; colCnt < tabColNams.length; colCnt++) 
		                {
		          			if (doFileLog != 0)
		          			{
		          				if (allData[allCnt].length() == 1)
		          				{
		          					if (allData[allCnt].charAt(0) == '\u0001')
		          					{
		          						oneRowData = oneRowData + "[null]" + "\t";
		          					}
		          					else
		          					{
		          						oneRowData = oneRowData + allData[allCnt] + "\t";
		          					}
		          				}
		          				else
		          				{
		          					if (allData[allCnt].length() != 0)
		          					{
		          						oneRowData = oneRowData + allData[allCnt] + "\t";
		          					}
		          					else
		          					{
			                	String tmpStrgVal = targetTableDataTyps[colCnt].toUpperCase(Locale.ROOT);
			                	if ((tmpStrgVal.contains("STRING")) || (tmpStrgVal.contains("VARCHAR")))
			                	{
		          							oneRowData = oneRowData + allData[allCnt] + "\t";
			                	}
			                	else
			                	{
		          							oneRowData = oneRowData + "[null]" + "\t";		                				
			                	}
		          					}
		          				}
		          			}
	            			numbOfBytesInAllData = numbOfBytesInAllData + allData[allCnt].length();
		                  if (allCnt < totalAllCount)
		                  {
					              allCnt++;
		                  }
		                  else
		                  {
						      			if (doFileLog != 0)
						      			{
						      				this.doSimplFileLogMsgIfLogActive(methodNameStrg, "break in 'allData'-for-loop at 'allData'-index '" + allCnt + "'");
						      			}
		                    break;
		                  }
		                }

			          		if (doFileLog != 0)
			          		{
			          			if (fileLogIntensity > 1)
			          			{
			          				this.doSimplFileLogMsgIfLogActive(methodNameStrg, forLogTargetDbSchemaTable, oneRowData);
			          			}
			          		}
					          numbOfRowsCntr++;
				        }
					      }
					      
					      
					      iRetVal = 0;
	              long endTimeSub = System.nanoTime();
	              double duration = ((double) (endTimeSub - startTimeSub)) / 1000000000.0;

	              String tmpStrg1 = "DO OLNY DEBUG LOG" + logFilDelim + "data transmission done in [sec.]" + logFilDelim;

	              tmpStrg1 = tmpStrg1 + (duration) + logFilDelim;
					      tmpStrg1 = tmpStrg1 + "no.-of-done-rows " + logFilDelim + numbOfRowsCntr + logFilDelim;
					      tmpStrg1 = tmpStrg1 + "no.-of-elements-in-AllData" + logFilDelim;
					      tmpStrg1 = tmpStrg1 + Integer.toString(allCnt) + logFilDelim;
					      tmpStrg1 = tmpStrg1 + "no.-of-bytes-in-AllData" + logFilDelim;
					      tmpStrg1 = tmpStrg1 + Long.toString(numbOfBytesInAllData);
	        		this.errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg, iRetVal, "OK\t" + tmpStrg1);
	        		this.doSimplFileLogMsgIfLogActive(methodNameStrg, "OK", tmpStrg1);

				      }
				      else
				      {
			          String tmpStrg1 = allData.length + " % " + tabColNams.length + " = ";
			          this.doSimplFileLogMsgIfLogActive(methodNameStrg, forLogTargetDbSchemaTable, "DO ONLY DEBUG LOG", "ERROR", "tmpVal = allData.length % tabColNams.length = ", tmpStrg1, tmpVal);
				      }
			      }
			      else
			      {
	            iRetVal = -41;
	            String tmpStrg1 = "basic condition violated (lenghts OK?)" + logFilDelim;
	            tmpStrg1 = tmpStrg1 + "schema-name" + logFilDelim + theTargetSchema.length() + logFilDelim;
	            tmpStrg1 = tmpStrg1 + "table-name" + logFilDelim + theTargetTable.length() + logFilDelim;
	            tmpStrg1 = tmpStrg1 + "number-of-col.nams" + logFilDelim + tabColNams.length + logFilDelim;
	            tmpStrg1 = tmpStrg1 + "number-of-allData" + logFilDelim + allData.length + logFilDelim;
	            this.errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg, iRetVal, "ERROR\t" + tmpStrg1);
	            this.doSimplFileLogMsgIfLogActive(methodNameStrg, "ERROR", tmpStrg1);
			      }					
	      	
				}
			}
			catch (SQLException ex) 
			{
	      iRetVal = -20;
	      StringWriter sw = new StringWriter();
	      ex.printStackTrace(new PrintWriter(sw));
				this.errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg, iRetVal, "ERROR (SQLException)"  + "\t" + sw.toString());
        this.doSimplFileLogMsgIfLogActive(methodNameStrg, "ERROR", sw.toString());
			}
			catch (Exception e) 
			{
	      iRetVal = -10;
	      StringWriter sw = new StringWriter();
	      e.printStackTrace(new PrintWriter(sw));
				this.errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg, iRetVal, "ERROR (Exception)" + "\t" + sw.toString());
        this.doSimplFileLogMsgIfLogActive(methodNameStrg, "ERROR", sw.toString());
			}
			
		}
		catch (Throwable t)
		{
			iRetVal = -500;
			t.printStackTrace();
			System.out.println (t);
			this.setErrFctNamCodeMsg(methodNameStrg, -1, "ERROR [Throwable] - " + t.getMessage());
		}
		
		
		return iRetVal;
	}
}
