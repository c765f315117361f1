/*
 * Opens a key-pair-authenticated JDBC connection and keeps its parameters on an SnFlConn instance.
 * Both connect methods first read the key file as text and refuse it unless its PEM markers show
 * an encrypted key. They then get a PrivateKey from get_PrivateKey and, when that returns null,
 * from get_PrivateKey_BouncyCastle, which decrypts PKCS#8 or legacy PEM keys through the driver's
 * bundled BouncyCastle classes. The key and account settings go into a Properties set with the
 * SNOWFLAKE_JWT authenticator; on success the fields, properties and connection are stored and
 * auto-commit is turned off, and on a reported failure they are cleared. Small DER readers share a
 * one-element int array as a moving read cursor.
 */
package com.fenrelia;
import java.io.File;
import java.io.FileReader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.PrivateKey;
import java.security.Security;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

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

public class TransferDataSnowflake
{
	/**
	 * Inner, non-static class, so an instance can only be created through an enclosing
	 * TransferDataSnowflake, as in outer.new SnFlConn(). Its string fields stay empty until a
	 * connect method succeeds and are set back to empty when one reports failure without throwing.
	 */
	public class SnFlConn
	{
		private String User = "";
		private String Account = "";
		private String Warehouse = "";
		private String Database = "";
		private String Schema = "";
		private String Role = "";
		private String jdbcURL = "";
		private String privateKeyFilePathName = "";
		/**
		 * Receives a step code and message at each stage of the connect methods; the failure paths
		 * read the last message back through getErrMsg, so whatever was set just before a failure
		 * appears in the reported error text.
		 */
		private ErrHndlg SFC_ErrHndlg;
		private Properties Properties_KeyPair = new Properties();
		/**
		 * Null until a connect method stores one through setConnection; the reset blocks pass null
		 * to it again.
		 */
		private Connection Connection = null;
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
		}
	}

}
