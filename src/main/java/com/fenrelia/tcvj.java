/*
 * Runs JDBC work through static calls that catch failures instead of throwing. Each wrapper clears
 * a shared error flag and runs one JDBC operation. On failure it records the exception text and
 * returns a sentinel such as null, -1, 0 or false. A caller connects, prepares or creates
 * statements, binds parameters, executes, fetches rows column by column, and then releases the
 * result set, the statement and the connection. Decimals, dates, times and timestamps cross as
 * text, and metadata listings and ad hoc query results come back as fixed-width or delimited
 * strings. Vertica bulk copy is driven by reflection in the order start, chunk, finish.
 */
package com.fenrelia;

import com.ibm.db2.jcc.DB2Connection;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.sql.BatchUpdateException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Properties;

/**
 * All members are static, so lastErrorMsg and NullWasError form one slot shared by every caller.
 * The outcome of one call must be read before the next wrapper runs.
 */
public class tcvj {

    /**
     * Holds the text of the most recent recorded failure. Only setLastError writes it and nothing
     * clears it, so after a successful call it still holds an older message; check NullWasError
     * before relying on it.
     */
    static String lastErrorMsg;
    /**
     * Set to 1 when the latest wrapper call failed through setLastError, 0 otherwise. Nearly every
     * public method sets it to 0 on entry, so it describes only the last call. The metadata
     * listers, sendSQL and executeBatch clear it but report failure in their returned text, so it
     * stays 0 for them.
     */
    static int NullWasError;

    public static String getC2JavaRevision() 
    { String tcvj_java = "$Rev$";
      try {
           // The resource is looked up beside this class. A missing resource gives null, so
           // RevInfo stays empty and the default below applies.
           InputStream  m_InStream = tcvj.class.getResourceAsStream("RevisionInfo.txt");
           Properties RevInfo = new Properties();
           if (m_InStream != null)
              { RevInfo.load(m_InStream);
                m_InStream.close();
              }
           // Without the key the default "n/f" comes back. substring(5) on that three-character
           // string throws, and the catch leaves tcvj_java at its initial value.
           String SubVersionRev = RevInfo.getProperty("SubVersionRev", "n/f");
           // Drops the first five characters, turns dollar signs into spaces and trims. For
           // example "$Rev: 123 $" becomes " 123 $", then " 123  ", then "123".
           tcvj_java = SubVersionRev.substring(5).replace('$',' ').trim();
      } catch (Exception ex)
          {
           // ignore
          } 
      return tcvj_java; }

    public static int getC2JavaVersion() 
    { return 6001; }

    public static String getLastError()
    { return lastErrorMsg; }

    /**
     * Read this right after a getter and before wasNull, because wasNull itself resets the flag to
     * 0.
     */
    public static int WasLastNullAnError()
    { return NullWasError; }

    
    /**
     * Returns 1 if the column last read from rs was SQL NULL, 0 if not, and -1 if the check itself
     * fails. It must directly follow the getter for that column, since JDBC reports only the last
     * value read. Together with WasLastNullAnError it separates a real 0, null or false from a
     * NULL and from an error.
     */
    public static int wasNull(ResultSet rs)
      { NullWasError = 0;
        try
        { if (!rs.wasNull())
              return 0;
          else
              return 1;
        } catch (Exception ex)
        { setLastError(ex);
          return -1;
        } }

      /**
       * Every wrapper's catch path ends in one of these overloads. Each stores the message, sets
       * the flag to 1 and prints a stack trace to standard error.
       */
      public static void setLastError(Exception ex)
        { Throwable t = ex;
          // Reflective calls such as the Vertica methods wrap the real error in
          // InvocationTargetException. The loop follows getCause until it reaches a non-wrapper,
          // so the stored message names the underlying error, while the printed trace still shows
          // the outer exception.
          while (t instanceof InvocationTargetException && t.getCause() != null)
            t = t.getCause();  // unwrap exception
          String errormsg = t.toString();
          NullWasError = 1;
          ex.printStackTrace();
          tcvj.lastErrorMsg = errormsg;
          }
      /**
       * Errors are not Exceptions, so loadJDBCDriver needs these two overloads. They store
       * toString without unwrapping.
       */
      public static void setLastError(ExceptionInInitializerError ex)
        { String errormsg = ex.toString();
          NullWasError = 1;
          ex.printStackTrace();
          tcvj.lastErrorMsg = errormsg;
          }
      public static void setLastError(LinkageError ex)
        { String errormsg = ex.toString();
          NullWasError = 1;
          ex.printStackTrace();
          tcvj.lastErrorMsg = errormsg;
          }

      /**
       * Returns 1 when the class loads, which also runs its static initialisation, and 0 on
       * failure.
       */
      public static int loadJDBCDriver(String name)
//        Load JDBC driver class
         { NullWasError = 0;
            // ExceptionInInitializerError is a subclass of LinkageError, so its handler must come
            // before the LinkageError one. Otherwise the later catch is unreachable and the class
            // does not compile.
            try
            { Class.forName(name);
              return 1;
            } catch (ExceptionInInitializerError ex)
            { setLastError(ex);
              return 0;
            } catch (LinkageError ex)
            { setLastError(ex);
              return 0;
            } catch (ClassNotFoundException ex)
            { setLastError(ex);
              return 0;
            } }

          /**
           * Returns a live connection, or null after recording the error. All six arguments must
           * be non-null. Calling length on a null SSL argument, or putting a null user or password
           * into Properties, throws NullPointerException, which is caught and reported like a
           * refused connection.
           */
          public static Connection getConnection(String url, String name, String pass,
                                             String sslConnection,
                                             String sslTrustStoreLocation,
                                             String sslTrustStorePassword)
//        Connect to JDBC URL
         { NullWasError = 0;
         try
         {
           Properties properties = new Properties();
           properties.put("user", name);
           properties.put("password", pass);
           // An empty string leaves the SSL property out entirely, so the driver falls back to its
           // own setting; only non-empty values are passed on.
           if (sslConnection.length()>0)
              properties.put("sslConnection", sslConnection);
           if (sslTrustStoreLocation.length()>0)
              properties.put("sslTrustStoreLocation", sslTrustStoreLocation);
           if (sslTrustStorePassword.length()>0)
              properties.put("sslTrustStorePassword", sslTrustStorePassword);
           return DriverManager.getConnection(url, properties);
         } catch (Exception ex)
         { setLastError(ex);
           return null;
              }
         }
    
    /**
     * Returns the open result set, or null after recording the error. The caller owns the set and
     * closes it with releaseResultset.
     */
    public static ResultSet executeQuery (PreparedStatement stmt)
    {
        NullWasError = 0;

        try
        {
          return stmt.executeQuery();

        } catch (Exception ex)
        { setLastError(ex);
          return null;
        }
    }

    /**
     * Returns the driver's affected-row count, or -1 on failure, a value JDBC does not use as a
     * count from executeUpdate.
     */
    public static int executeUpdate(PreparedStatement stmt)
    { NullWasError = 0;

      try
        { return stmt.executeUpdate();
        } catch (Exception ex)
        { setLastError(ex);
          return -1; }
    }
    
    /**
     * A plain Statement is what addBatch, executeBatch and getUpdateCount take; close it with
     * releaseStatement.
     */
    public static Statement createStatement(Connection con)
    {
        NullWasError = 0;

        try
        {
          return con.createStatement();
        } catch (Exception ex)
        { setLastError(ex);
          return null; }
     }

    /**
     * Only on equal to 1 passes 2 to the driver; any other value, including 0 or a negative,
     * passes 1. Returns 0 on success or -1 on failure.
     */
    public static int db2_setDBStatementConcentrator(DB2Connection db2_con,
                                                     int on)
    { NullWasError = 0;
      try
        {
         if (on == 1)
              db2_con.setDBStatementConcentrator(2);
         else
              db2_con.setDBStatementConcentrator(1);
          return 0;
        } catch (Exception ex)
        { setLastError(ex);
          return -1;
        }
     }

    /**
     * Reflection lets this class compile and load without the Vertica driver. If those classes are
     * missing, Class.forName throws, the error is recorded and null is returned. Call this once,
     * then verticaCopyChunk any number of times, then verticaCopyFinish once with the same
     * returned object.
     */
    public static Object verticaCopyStart(Connection con,
                                          String copySql) {
        NullWasError = 0;
        try {
            // Check if connection is a VerticaConnection or can be unwrapped to one
            Class<?> vconnCls = Class.forName("com.vertica.jdbc.VerticaConnection");
            Class<?> vcsCls   = Class.forName("com.vertica.jdbc.VerticaCopyStream");

            // A pooled or proxy connection is unwrapped to the driver's own class. One that does
            // not report wrapping it is passed as is, and a mismatched type then fails in the
            // constructor call and lands in the catch.
            Object vconn = con.isWrapperFor(vconnCls) ? con.unwrap(vconnCls) : con;

            // new VerticaCopyStream(VerticaConnection conn, String sql)
            Object vcs = vcsCls.getConstructor(vconnCls, String.class).newInstance(vconn, copySql);

            // vcs.start()
            vcsCls.getMethod("start").invoke(vcs);
            return vcs; // returns the Java object (copy stream)
        } catch (Exception ex) {
            setLastError(ex);   // sets lastErrorMsg and NullWasError
            return null;
        }
    }

    /**
     * Each call wraps data in a fresh in-memory stream, queues it with addStream and then invokes
     * execute. A null vcs or data throws inside the try and is reported as -1.
     */
    public static int verticaCopyChunk(Object vcs, byte[] data) {
        NullWasError = 0;
        try {
            Class<?> vcsCls = vcs.getClass();
            InputStream is = new ByteArrayInputStream(data);

            // vcs.addStream(InputStream)
            vcsCls.getMethod("addStream", InputStream.class).invoke(vcs, is);

            // vcs.execute()
            vcsCls.getMethod("execute").invoke(vcs);
            return 0; // success
        } catch (Exception ex) {
            setLastError(ex);
            return -1;
        }
    }

        /**
         * Returns the result of finish unboxed, or -1 on failure. A result that is not a Long
         * raises ClassCastException inside the try and is reported as -1 too.
         */
        public static long verticaCopyFinish(Object vcs) {
        NullWasError = 0;
        try {
            Object rows = vcs.getClass().getMethod("finish").invoke(vcs);
            // finish() returns the row count as a Long
            return (Long) rows;
        } catch (Exception ex) {
            setLastError(ex);
            return -1;
        }
    }

    /**
     * Returns the driver's identifier quote string, or null on error. Per JDBC a single space
     * means quoting is not supported.
     */
    public static String getIdentifierQuoteString(Connection con)
    { NullWasError = 0;
      try
        { DatabaseMetaData databaseMetaData = con.getMetaData();
          return databaseMetaData.getIdentifierQuoteString();
        } catch (Exception ex)
        { setLastError(ex);
          return null; }
    }

    public static String getDatabaseNameAndVersion (Connection con)
    { NullWasError = 0;
      try
        { DatabaseMetaData databaseMetaData = con.getMetaData();
          return String.format("Database: %s, Version: %s",
                            databaseMetaData.getDatabaseProductName(),
                            databaseMetaData.getDatabaseProductVersion() );
        } catch (Exception ex)
        { setLastError(ex);
          return null; }
    }

    /**
     * Returns the connection's current catalog. A driver without catalogs may return null here
     * too, so null alone does not mean failure; check WasLastNullAnError.
     */
    public static String getDBName(Connection con)
    {
        NullWasError = 0;
        try
        { return con.getCatalog();
        } catch (Exception ex)
        { setLastError(ex);
          return null; }
     }

    /**
     * This method, commit and rollback return 0 on success and -1 on failure. Turn auto-commit off
     * here first so that a group of changes can end in one commit or rollback.
     */
    public static int setAutoCommit(Connection con, boolean autoCommit)
    { NullWasError = 0;
      try
        { con.setAutoCommit(autoCommit);
          return 0;
        } catch (Exception ex)
        { setLastError(ex);
          return -1; }
    }
    public static int commit(Connection con)
    { NullWasError = 0;
      try
        { con.commit();
          return 0;
        } catch (Exception ex)
        { setLastError(ex);
          return -1; }
    }
    public static int rollback(Connection con)
    { NullWasError = 0;
      try
        { con.rollback();
          return 0;
        } catch (Exception ex)
        { setLastError(ex);
          return -1; }
    }

    public static String getDriverNameAndVersion(Connection con)
    { NullWasError = 0;
      try
            { DatabaseMetaData databaseMetaData = con.getMetaData();
              return String.format("Driver: %s, Version: %s",
                                databaseMetaData.getDriverName(),
                                databaseMetaData.getDriverVersion() );
          } catch (Exception ex)
          { setLastError(ex);
            return null;
          }

    }

    /**
     * Returns a prepared statement or null. Parameters are then bound with the set methods below
     * using 1-based indexes, and the statement is run with executeQuery, executeUpdate or
     * executeStatement.
     */
    public static PreparedStatement prepareStatement(Connection con, String sql)
    {
        NullWasError = 0;

        try
        {
          return con.prepareStatement(sql);
        } catch (Exception ex)
        { setLastError(ex);
          return null; }
     }

    /**
     * Returns the number of columns, or -1 on error. Every getter numbers columns from 1 up to
     * this count.
     */
    public static int getColumnCount(ResultSet rs)
    {
        NullWasError = 0;
        try
        {
          ResultSetMetaData rsm = rs.getMetaData();
          return rsm.getColumnCount();
        } catch (Exception ex)
        { setLastError(ex);
          return -1; }
     }

    /**
     * Maps a java.sql.Types code to the codes that describeCol and getColumns report; the trailing
     * comments name the target. Several JDBC types share a target: BIT, TINYINT and SMALLINT all
     * give 500, DOUBLE and FLOAT give 480, and OTHER is treated as VARCHAR. Any other code, such
     * as NVARCHAR's -9, is returned unchanged, so callers may see raw JDBC values mixed with
     * mapped ones.
     */
    public static int jdbctosql (int x)
    {
        switch (x)
        { case Types.BIT:
          case Types.TINYINT:
          case Types.SMALLINT:
                    return 500;  // SMALLINT
          case Types.BIGINT:
                    return 492;  // BIGINT
          case Types.INTEGER:
                    return 496;  // INTEGER
          case Types.DOUBLE:
          case Types.FLOAT:
                    return 480;  // FLOAT
          case Types.DECIMAL:
          case Types.NUMERIC:
                    return 484;  // DECIMAL
          case Types.LONGVARBINARY:
                    return 472;
          case Types.VARBINARY:
                    return 908;
          case Types.BINARY:
                    return 912;
          case Types.CHAR:
                    return 452;  // CHAR
          case Types.DATE:
                    return 384;  // DATE
          case Types.TIME:
                    return 388;  // TIME
          case Types.TIMESTAMP:
                    return 392;  // TIMESTAMP
          case Types.OTHER:
          case Types.VARCHAR:
                    return 448;  // VARCHAR
          case Types.LONGVARCHAR:
                    return 456;  // LONGVARCHAR
          case Types.BLOB:
                    return 404; // BLOB
          case Types.CLOB:
                    return 408; // CLOB
          default: return x;
         }
    }

    /**
     * Returns one semicolon-separated line of nine fields: schema, table, the result's total
     * column count (not a per-column value), column name, mapped type, display size, precision,
     * scale and the JDBC nullability constant (0 no nulls, 1 nullable, 2 unknown). For an INTEGER
     * column the fifth field is 496.
     */
    public static String describeCol (ResultSet rs, int column)
    {
        NullWasError = 0;
        try
        {
          ResultSetMetaData rsm = rs.getMetaData();
          return String.format("%1$s;%2$s;%3$d;%4$s;%5$s;%6$d;%7$d;%8$d;%9$d",
                            rsm.getSchemaName(column),
                            rsm.getTableName(column),
                            rsm.getColumnCount(),
                            rsm.getColumnName(column),
                            jdbctosql(rsm.getColumnType(column)),
                            rsm.getColumnDisplaySize(column),
                            rsm.getPrecision(column),
                            rsm.getScale(column),
                            rsm.isNullable(column) );
        } catch (Exception ex)
        { setLastError(ex);
          return null; }
     }
        
    /**
     * Advances the cursor: 0 means a row is now current, 1 means no rows remain, -1 means an
     * error. Call it once before reading columns of the first row.
     */
    public static int rsFetch (ResultSet rs)
    //  Fetch a single row from a resultset
    { NullWasError = 0;
      try { boolean r = rs.next();
            if (!r)
                 return 1;
            else
                 return 0;
          } catch (Exception ex)
          { setLastError(ex);
            return -1; }
     }

    /**
     * Returns null both for SQL NULL and on error; WasLastNullAnError tells them apart.
     */
    public static String getString (ResultSet rs, int column)
    { NullWasError = 0;
      try
        { return rs.getString(column);
        } catch (Exception ex)
        { setLastError(ex);
          return null; }
     }

    /**
     * Returns false for SQL NULL, for a stored false and on error alike, so use the flag and
     * wasNull to separate them.
     */
    public static boolean getBoolean (ResultSet rs, int column)
    { NullWasError = 0;
      try
        { return rs.getBoolean(column);
        } catch (Exception ex)
        { setLastError(ex);
          return false; }
     } 

    /**
     * Each catalog name is padded with spaces to 128 characters and the names are joined with no
     * separator, so a caller cuts the result into 128-character slices. A null name becomes the
     * text "null" padded out. On failure the exception text is returned in place of the list and
     * lastErrorMsg is not touched.
     */
    public static String getCatalogs(Connection con)
    /* Return a string with Database Catalogs
       if tables do NOT use catalogs, an empty string is returned
    */
    { NullWasError = 0;
      StringBuilder s = new StringBuilder();
      try
        { DatabaseMetaData databaseMetaData = con.getMetaData();
          // A driver whose catalog term is empty is treated as having no catalogs, and the empty
          // result is returned.
          boolean bUsesCatalogs = !"".equals ( databaseMetaData.getCatalogTerm() );
          if (bUsesCatalogs)
            { ResultSet Catalogs = databaseMetaData.getCatalogs();
              while (Catalogs.next())
                { String tableCatalog = Catalogs.getString(1);
                  s.append(String.format("%-128s", tableCatalog));
                }
              }
          return s.toString();
        } catch (Exception ex)
        { return ex.toString();
        }
    }

    /**
     * Catalog is passed through as given, so null means no catalog filter in JDBC terms. Column 1
     * of the result is the schema name, written in the same 128-character slices as getCatalogs.
     */
    public static String getSchemas(Connection con, String Catalog)
    /* Return a string with Database Schemas
    */
     { NullWasError = 0;
      StringBuilder s = new StringBuilder();
      try
        { DatabaseMetaData databaseMetaData = con.getMetaData();
          ResultSet Schemas = databaseMetaData.getSchemas(Catalog, null);
          while (Schemas.next())
                { String tableSchema = Schemas.getString(1);
                  s.append(String.format("%-128s", tableSchema));
                }
          return s.toString();
          } catch (Exception ex)
        { return ex.toString();
         }
     }

    /**
     * Each entry is the table name padded to 128 characters followed by one type letter, giving
     * 129 characters per entry. The "%" pattern matches every table in the given catalog and
     * schema.
     */
    public static String getTables(Connection con, String Catalog, String Schema)
    { NullWasError = 0;
      String[] tabletypes = {"TABLE", "VIEW", "SYSTEM TABLE"}; // get tables, views and system tables
      StringBuilder s = new StringBuilder();
      try
          { DatabaseMetaData databaseMetaData = con.getMetaData();
            ResultSet Tables = databaseMetaData.getTables(Catalog, Schema, "%", tabletypes);
            
            while (Tables.next())
                { String table = Tables.getString(3);
                  String tableType = Tables.getString(4);
                  // System tables are relabelled so that both kinds of table produce the letter T,
                  // while views produce V.
                  if (tableType.equals("SYSTEM TABLE"))
                     tableType = "TABLE"; // map system type to user type
                  s.append(String.format("%-128s%c", table, tableType.charAt(0)) );
                }
            return s.toString();
        } catch (Exception ex)
          { return ex.toString(); }
    }

    /**
     * Returns one 189-character record per column: 5-digit position, 128-character name, 1-digit
     * nullable flag, 30-character type name, 5-digit mapped type, precision right-aligned in 10,
     * 5-digit scale and 5-digit key sequence. Example: key column ID at position 1, INTEGER, not
     * nullable, size 10 gives "00001", ID padded to 128, "0", INTEGER padded to 30, "00496", eight
     * spaces then "10", "00000" and "00001".
     */
    public static String getColumns(Connection con, String Catalog,
                                    String Schema, String Table)
    { NullWasError = 0;
      StringBuilder s = new StringBuilder();
      try
          { DatabaseMetaData databaseMetaData = con.getMetaData();
            ResultSet Columns = databaseMetaData.getColumns(Catalog, Schema, Table, null);
            // Primary-key columns are collected first so that each column below can look up its
            // KEY_SEQ by name.
            ResultSet Keys = databaseMetaData.getPrimaryKeys(Catalog, Schema, Table);
            ArrayList<keytab> keys = new ArrayList<keytab>();
            while (Keys.next())
               { keytab key = new keytab();
                 key.name = Keys.getString("COLUMN_NAME");
                 key.keypos =  Keys.getInt("KEY_SEQ");
                 keys.add(key);
                 }
            Keys.close();
            while (Columns.next())
                { String column;
                  // Each field is read by its standard label and, if the driver rejects that, by
                  // its JDBC position instead (4, 5, 7, 9, 18 and 17).
                  try
                    { column = Columns.getString("COLUMN_NAME"); }
                  catch (Exception ex)
                    { column = Columns.getString(4); }
                  
                  // The type goes through jdbctosql. An unmapped negative code keeps its sign
                  // inside the five digits, so -9 prints as "-0009".
                  int sqltype;
                  try
                    { sqltype = Columns.getInt("DATA_TYPE");
                      sqltype = jdbctosql(sqltype);
                    }
                  catch (Exception ex)
                    { sqltype = Columns.getInt(5);
                      sqltype = jdbctosql(sqltype);
                    }
                  int precision ;
                  try
                    { precision = Columns.getInt("COLUMN_SIZE"); }
                  catch (Exception ex)
                    { precision = Columns.getInt(7); }
                  // A NULL DECIMAL_DIGITS reads as 0 through getInt, so columns without a scale
                  // get "00000".
                  int scale;
                  try
                    { scale = Columns.getInt("DECIMAL_DIGITS"); }
                  catch (Exception ex)
                    { scale = Columns.getInt(9); }
                  String isNULL;
                  try
                    { isNULL = Columns.getString("IS_NULLABLE"); }
                  catch (Exception ex)
                    { isNULL = Columns.getString(18); }
                  int nullable = 0;
                  // Only the exact text YES counts as nullable; NO and the empty value JDBC uses
                  // for unknown both give 0.
                  if (isNULL.equals("YES"))
                        nullable = 1;
                  int colno;
                  try
                    { colno = Columns.getInt("ORDINAL_POSITION"); }
                  catch (Exception ex)
                    { colno = Columns.getInt(17); }
                  int keyno = 0;
                  // The type name is read only by position 6, with no label fallback.
                  String typename = Columns.getString(6);
                  // keyno stays 0 for columns outside the primary key; key members get their
                  // 1-based place in the key.
                  for (int i = 0; i < keys.size(); i++)
                        { keytab key = keys.get(i);
                          if (column.equals(key.name))
                             { keyno = key.keypos;
                               break;
                             } }

                  s.append(String.format("%05d%-128s%01d%-30s%05d%10d%05d%05d",
                                          colno, column, nullable, typename,
                                          sqltype, precision, scale, keyno) );
                }
            Columns.close();
            return s.toString();

        } catch (Exception ex)
          { return ex.toString(); }
    }

    /**
     * Returns BigDecimal's toString, which keeps the value's own scale and can use exponent
     * notation for a negative scale. null stands for both SQL NULL and errors.
     */
    public static String getBigDecimal(ResultSet rs, int column,
                                       int precision, int scale)
    { NullWasError = 0;
      
      try
        { BigDecimal bd = rs.getBigDecimal(column);
          if (bd == null)
            return null;
          return bd.toString();
        } catch (Exception ex)
        { setLastError(ex);
          return null; }
    }

    /**
     * Runs any SQL text and returns one string. A query yields a 10-digit row count and a 5-digit
     * column count, then per column a 128-character name, a 5-digit width and the literal 01208,
     * then the rows as fixed-width fields. A non-query yields the update count and 00000. Failures
     * return ":EXCEPTION:" plus the exception text, without setting lastErrorMsg.
     */
    public static String sendSQL(Connection conn, String SQL, int maxrec)
    { NullWasError = 0;
      StringBuilder s = new StringBuilder();
      // The statement, and with it its result set, is closed on every way out.
      try (Statement stmt = conn.createStatement())
        { if (stmt.execute(SQL))
             { ResultSet rs = stmt.getResultSet();
               ResultSetMetaData rm = rs.getMetaData();
               int rows = 0;
               // These markers are stored in columnlength in place of a width. All are negative
               // except CHARSET, which is 258, while every width kept as is lies between 1 and
               // 255, so a marker never equals a real width.
               final int CHARSET = 258;
               final int BINARY = -9;
               final int INTEGER = -7;
               final int LOB = -5;
               final int XML = -3;
               final int NOTALLOWED = -1;

               int columns = rm.getColumnCount();
               int[] columnlength = new int[columns];
               for (int i = 0; i < columns; i++)
                   { String szTypeName = rm.getColumnTypeName(i+1);
                     columnlength[i] = rm.getColumnDisplaySize(i+1);
                     int length = columnlength[i];
                     // The type-name tests run before the size tests, so a binary or LOB column
                     // with a large display size still gets its own marker rather than CHARSET.
                     // XML must match exactly; the others match any type name containing the word.
                     if (szTypeName.equals("XML"))
                        { columnlength[i] = XML;
                          length = 5;
                        } 
                     else
                     if (szTypeName.contains("LOB"))
                        { columnlength[i] = LOB;
                          length = 5;
                        } 
                     else
                     if (szTypeName.contains("BOOLEAN"))
                        { columnlength[i] = INTEGER;
                          length = 5;
                        }
                     else
                     if (szTypeName.contains("BINARY"))
                       {
                         columnlength[i] = BINARY;
                         length = 259; // 128 bytes as hex plus "..."
                       }
                     else
                     if (columnlength[i] > 255)
                        { columnlength[i] = CHARSET;
                          length = columnlength[i];
                        }
                     else
                     if (columnlength[i] <= 0)
                       { columnlength[i] = NOTALLOWED;
                         length = 5;
                        }
                     // The width written here is the one the row fields use: 5 for LOB, XML,
                     // BOOLEAN and placeholder columns, 258 for capped text, 259 for binary, and
                     // otherwise the display size.
                     s.append(String.format("%-128s%05d01208",
                                             rm.getColumnName(i+1), length));
                    }

                       // next() runs before the limit check, so once maxrec rows are written one
                       // more row is advanced but not output. A maxrec of 0 or less yields only
                       // the column headers and a row count of 0.
                       while (rs.next() && rows < maxrec)
                              { for (int i = 0; i < columns; i++)
                                 { int length = columnlength[i];
                                   String field = rs.getString(i+1);
                                   // NULL is written as blanks of the column width, the same as an
                                   // empty string.
                                   if (field == null)
                                      field = "";
                                 // length still holds the marker or the real width from
                                 // columnlength; the branches below turn a marker into the output
                                 // width before padding.
                                 if (length == CHARSET)
                                     { if (field.length() > 255)
                                          field = field.substring(0,255) + "...";
                                     }
                                  else
                                   if (length == BINARY)
                                    { byte[] bArray = rs.getBytes(i+1);
                                      if (bArray == null)
                                            field = "";
                                      else
                                          { StringBuilder result = new StringBuilder();
                                            int nArrayLength = bArray.length;
                                            if (nArrayLength > 128)  
                                                nArrayLength = 128;
                                            for (int j = 0; j < nArrayLength; j++)
                                                 { result.append(String.format("%02x",bArray[j])); }
                                            field = result.toString();
                                            if (bArray.length > 128)
                                                field = field + "...";
                                          }
                                         length = 259;
                                  }
                                  else
                                   if (length == INTEGER)
                                    { length = 5;
                                   }
                                 else
                                 if (length == LOB)
                                    { field = "<LOB>";
                                      length = 5;
                                    }
                                 else
                                 if (length == XML)
                                    { field = "<XML>";
                                      length = 5;
                                   }
                                  else
                                  if (length == NOTALLOWED)
                                    { field = "<???>";
                                      length = 5;
                                   }
                                  // Pads each field on the right with spaces to its width, so
                                  // "true" in a BOOLEAN column is written as "true " at width 5.
                                  String format = "%-" + length + "s";
                                  s.append(String.format(format, field));
                                 }
                               rows++; }          
              // The counts are prefixed only after the loop because the row count is known only
              // then. For example, 2 rows of 3 columns start with "0000000002" and "00003".
              String result = String.format("%010d%05d", rows, columns);
              result += s.toString();
              return result;
          } else
          { int rows = stmt.getUpdateCount();
            String result = String.format("%010d00000", rows); 
            return result;
          }
        } catch (Exception ex)
        { return (":EXCEPTION:" + ex.toString()); }
    }

    /**
     * The numeric getters return 0 for SQL NULL and for errors alike. Check WasLastNullAnError
     * first, then wasNull, to tell an error, a NULL and a real 0 apart.
     */
    public static byte getByte (ResultSet rs, int column)
    { NullWasError = 0;
      try
        { return rs.getByte(column);
        } catch (Exception ex)
        { setLastError(ex);
          return 0; }
     }

    public static short getShort (ResultSet rs, int column)
    { NullWasError = 0;
      try
        { return rs.getShort(column);
        } catch (Exception ex)
        { setLastError(ex);
          return 0; }
     }

    public static int getInt (ResultSet rs, int column)
    { NullWasError = 0;
      try
        { return rs.getInt(column);
        } catch (Exception ex)
        { setLastError(ex);
          return 0; }
     }

    public static long getLong (ResultSet rs, int column)
    { NullWasError = 0;
      try
        { return rs.getLong(column);
        } catch (Exception ex)
        { setLastError(ex);
          return 0; }
     }

    public static float getFloat (ResultSet rs, int column)
    { NullWasError = 0;
      try
        { return rs.getFloat(column);
        } catch (Exception ex)
        { setLastError(ex);
          return 0; }
     }

    public static double getDouble (ResultSet rs, int column)
    { NullWasError = 0;
      try
        { return rs.getDouble(column);
        } catch (Exception ex)
        { setLastError(ex);
          return 0; }
     }

    /**
     * Returns null for SQL NULL and for errors alike.
     */
    public static byte [] getBytes (ResultSet rs, int column)
    { NullWasError = 0;
      try
        { return rs.getBytes(column);
        } catch (Exception ex)
        { setLastError(ex);
          return null; }
     }

    /**
     * Returns java.sql.Date's yyyy-mm-dd text, or null for NULL and errors.
     */
    public static String getDate (ResultSet rs, int column)
    { NullWasError = 0;
      
      try
        { Date d = rs.getDate(column);
          if (d == null)
             return null;
          return d.toString();
        } catch (Exception ex)
        { setLastError(ex);
          return null; }
    }

    /**
     * Returns java.sql.Time's hh:mm:ss text, or null for NULL and errors.
     */
    public static String getTime (ResultSet rs, int column)
    { NullWasError = 0;

      try
        { Time d = rs.getTime(column);
          if (d == null)
                  return null;
          return d.toString();
        } catch (Exception ex)
        { setLastError(ex);
          return null; }
    }

    /**
     * Timestamp.toString gives yyyy-mm-dd hh:mm:ss followed by a fraction with trailing zeros
     * dropped but at least one digit, so a whole second ends in ".0".
     */
    public static String getTimestamp (ResultSet rs, int column)
    { NullWasError = 0;
      
      try
        { Timestamp d = rs.getTimestamp(column);
          if (d == null)
             return null;
          return d.toString();
        } catch (Exception ex)
        { setLastError(ex);
          return null; }
    }

    /**
     * The incoming code is decremented before matching, so 497 binds a NULL INTEGER and 385 a NULL
     * DATE. A code outside the table is passed on after the decrement as a java.sql.Types value,
     * so 13 becomes 12, VARCHAR. Returns 0 on success or -1 on failure.
     */
    public static int setNULL (PreparedStatement stmt, int parameterIndex,
                                int sqlType)
    { NullWasError = 0;
       try
         { sqlType--;
           switch (sqlType)
           { case 384:
               stmt.setNull(parameterIndex, Types.DATE);
               break;
             case 388:
               stmt.setNull(parameterIndex, Types.TIME);
               break;
             case 392:
               stmt.setNull(parameterIndex, Types.TIMESTAMP);
               break;
             case 448:
             case 464:
               stmt.setNull(parameterIndex, Types.VARCHAR);
               break;
                case 460:
               stmt.setNull(parameterIndex, Types.NCHAR);
               break;
             case 404:
               stmt.setNull(parameterIndex, Types.BLOB);
               break;
             case 408:
               stmt.setNull(parameterIndex, Types.CLOB);
               break;
             case 484:
             case 996:
               stmt.setNull(parameterIndex, Types.DECIMAL);
               break;
             case 492:
               stmt.setNull(parameterIndex, Types.BIGINT);
               break;
             case 472: // fall through 
             case 456:
               stmt.setNull(parameterIndex, Types.LONGVARCHAR);
               break;
             case 496:
               stmt.setNull(parameterIndex, Types.INTEGER);
               break;
             case 500:
               stmt.setNull(parameterIndex, Types.SMALLINT);
               break;
             case 452: // fall through
             case 468:
               stmt.setNull(parameterIndex, Types.CHAR);
               break;
             case 480:
               stmt.setNull(parameterIndex, Types.FLOAT);
               break;
             case 908:
               stmt.setNull(parameterIndex, Types.VARBINARY);
               break;
             case 912:
               stmt.setNull(parameterIndex, Types.BINARY);
               break;
             default:
               stmt.setNull(parameterIndex, sqlType);
               break;
           }
           return 0;
         } catch (Exception ex)
     { setLastError(ex);
       return -1; }
    }

    /**
     * The setters return 0 on success and -1 on failure, unlike the release methods, which return
     * 1 and 0.
     */
    public static int setBoolean (PreparedStatement stmt, int parameterIndex,
                                boolean x)
    { NullWasError = 0;
       try
         { stmt.setBoolean(parameterIndex, x);
           return 0;
         } catch (Exception ex)
     { setLastError(ex);
       return -1; }
    }

    public static int setByte (PreparedStatement stmt, int parameterIndex,
                                byte x)
    { NullWasError = 0;
       try
         { stmt.setByte(parameterIndex, x);
           return 0;
         } catch (Exception ex)
     { setLastError(ex);
       return -1; }
    }

    public static int setBytes (PreparedStatement stmt, int parameterIndex,
                                 byte [] x)
    { NullWasError = 0;
       try
         { stmt.setBytes(parameterIndex, x);
           return 0;
         } catch (Exception ex)
     { setLastError(ex);
       return -1; }
    }

    /**
     * The decimal arrives as text so no digits are lost: "123.450" binds with scale 3. Text that
     * is not a number, or null, throws and gives -1.
     */
    public static int setBigDecimal (PreparedStatement stmt, int parameterIndex,
                                     String x)
    { NullWasError = 0;
       try
         { BigDecimal y = new BigDecimal(x);
           stmt.setBigDecimal(parameterIndex, y);
           return 0;
         } catch (Exception ex)
     { setLastError(ex);
       return -1; }
    }

    /**
     * Expects day, month and year separated by dots. SimpleDateFormat is lenient by default, so an
     * out-of-range day or month rolls over instead of failing, and text after a complete date is
     * ignored. Only the parsed instant in the default time zone is kept.
     */
    public static int setDate (PreparedStatement stmt, int parameterIndex,
                                String x)
    { NullWasError = 0;
       try
         { java.util.Date y =
               new SimpleDateFormat("dd.MM.yyyy").parse(x);
               stmt.setDate(parameterIndex, new Date(y.getTime()));
               return 0;
         } catch (Exception ex)
     { setLastError(ex);
       return -1; }
    }

    public static int setDouble (PreparedStatement stmt, int parameterIndex,
                                double x)
    { NullWasError = 0;
       try
         { stmt.setDouble(parameterIndex, x);
           return 0;
         } catch (Exception ex)
     { setLastError(ex);
       return -1; }
    }
    public static int setFloat (PreparedStatement stmt, int parameterIndex,
                                 float x)
    { NullWasError = 0;
       try
         { stmt.setFloat(parameterIndex, x);
           return 0;
         } catch (Exception ex)
     { setLastError(ex);
       return -1; }
    }

    public static int setInt (PreparedStatement stmt, int parameterIndex,
                                int x)
    { NullWasError = 0;
       try
         { stmt.setInt(parameterIndex, x);
           return 0;
         } catch (Exception ex)
     { setLastError(ex);
       return -1; }
    }

    public static int setLong (PreparedStatement stmt, int parameterIndex,
                                long x)
    { NullWasError = 0;
       try
         { stmt.setLong(parameterIndex, x);
           return 0;
         } catch (Exception ex)
     { setLastError(ex);
       return -1; }
    }

    public static int setShort (PreparedStatement stmt, int parameterIndex,
                                short x)
    { NullWasError = 0;
       try
         { stmt.setShort(parameterIndex, x);
           return 0;
         } catch (Exception ex)
     { setLastError(ex);
       return -1; }
    }

    public static int setString (PreparedStatement stmt, int parameterIndex,
                                  String x)
    { NullWasError = 0;
       try
         { stmt.setString(parameterIndex, x);
           return 0;
         } catch (Exception ex)
     { setLastError(ex);
       return -1; }
    }

    /**
     * Parses hours, minutes and seconds on the epoch day in the default time zone and binds that
     * instant as a Time; the same leniency as setDate applies.
     */
    public static int setTime (PreparedStatement stmt, int parameterIndex,
                                 String x)
    { NullWasError = 0;
       try
         { java.util.Date y =
              new SimpleDateFormat("HH:mm:ss").parse(x);
           stmt.setTime(parameterIndex, new Time(y.getTime()));
           return 0;
         } catch (Exception ex)
     { setLastError(ex);
       return -1; }
    }

    public static int setTimestamp (PreparedStatement stmt, int parameterIndex,
                                  String x)
    { NullWasError = 0;
    // x is in the format YYYY-MM-DD-hh.mm.ss.uuuuuu

       try
         { char[] chars = x.toCharArray();
           // Positions 10, 13 and 16 hold the separators after the day, the hours and the minutes.
           // Replacing them yields the form Timestamp.valueOf accepts, while the dot before the
           // fraction at position 19 is kept. Input shorter than 17 characters throws and gives
           // -1.
           chars[10] = ' ';
           chars[13] = ':';
           chars[16] = ':';
           String y = new String(chars);
           Timestamp z = Timestamp.valueOf(y);
           stmt.setTimestamp(parameterIndex, z);
           return 0;
         } catch (Exception ex)
     { setLastError(ex);
       return -1; }
    }

    /**
     * Closes rs and returns 1, or 0 if closing fails. Closing its statement also closes a
     * still-open result set.
     */
    public static int releaseResultset(ResultSet rs)
    { NullWasError =0;
      try
        { rs.close();
          return 1;
        } catch (Exception ex)
          { setLastError(ex);
            return 0;
          }
    }

    public static int releaseStatement(Statement stmt)
    { NullWasError = 0;
      try
        { stmt.close();
          return 1;
        } catch (Exception ex)
        { setLastError(ex);
          return 0;
        }
    }

    /**
     * Release the connection last, after its result sets and statements.
     */
    public static int releaseConnection(Connection con)
    { NullWasError = 0;
      try
        { con.close();
          return 1;
        } catch (Exception ex)
        { setLastError(ex);
          return 0;
        }
    }

    /**
     * JDBC reports -1 when the current result is a result set or no results remain, the same value
     * this method returns on error; NullWasError separates the two.
     */
    public static int getUpdateCount(Statement stmt)
    { NullWasError = 0;
      try
        { return stmt.getUpdateCount();
        } catch (Exception ex)
        { setLastError(ex);
          return -1; }
    }

    /**
     * After 1, take the rows with getResultSet and rsFetch; after 0, read the count with
     * getUpdateCount.
     */
    public static int executeStatement(PreparedStatement stmt)
    // Return 0 if no ResultSet, 1 if ResultSet available, -1 error
    { NullWasError = 0;
      try
        { boolean rs = stmt.execute();
          int rc;
          if (rs)
            rc = 1;
          else
            rc = 0;
          return rc;
        } catch (Exception ex)
        { setLastError(ex);
          return -1; }
    }
    
    public static ResultSet getResultSet (PreparedStatement stmt)
    {
        NullWasError = 0;
        try
        { return stmt.getResultSet();
        } catch (Exception ex)
        { setLastError(ex);
          return null;
        } }

    /**
     * Queues SQL text on a Statement from createStatement; nothing runs until executeBatch.
     */
    public static int addBatch(Statement stmt, String sql)
    { NullWasError = 0;
      try
        { stmt.addBatch(sql);
          return 0;
        } catch (Exception ex)
        { setLastError(ex);
          return -1; }
    }

    /**
     * Returns a report of entries each ending in a semicolon. It starts with "ok,N;", or "ex,N;"
     * after BatchUpdateException, N being the number of counts. Only statements whose count is not
     * exactly 1 add an entry: "1,i,?;" for SUCCESS_NO_INFO (-2) and "2,i,c;" for any other count
     * c, with i 1-based. Counts 1, -2 and 0 give "ok,3;1,2,?;2,3,0;".
     */
    public static String executeBatch(Statement stmt)
    { NullWasError = 0;
      StringBuilder s = new StringBuilder();
      int i = 0;
      try
        { int[] numUpdates = stmt.executeBatch();
          s.append(String.format("ok,%d;", numUpdates.length));
          for (i=0; i < numUpdates.length; i++)
                { if (numUpdates[i] == Statement.SUCCESS_NO_INFO)
                     s.append(String.format("1,%d,?;", i+1));
                  else
                   if (numUpdates[i] != 1)
                      s.append(String.format("2,%d,%d;", i+1, numUpdates[i]));
                }
        } catch (BatchUpdateException buex)
          { int[] numUpdates = buex.getUpdateCounts();
            s.append(String.format("ex,%d;", numUpdates.length));
            for (i=0; i < numUpdates.length; i++)
                { if (numUpdates[i] == Statement.SUCCESS_NO_INFO)
                     s.append(String.format("1,%d,?;", i+1));
                  else
                   if (numUpdates[i] != 1)
                      s.append(String.format("2,%d,%d;", i+1, numUpdates[i]));
                }
           // Each chained exception adds "3,message;", with semicolons in the message turned into
           // commas so they cannot end an entry early.
           SQLException ex = buex.getNextException();
            while (ex != null)
            { s.append(String.format("3,%s;", ex.getMessage().replace(';', ',')));
              ex = ex.getNextException();
            }
          } catch (Exception ex)
              { return ex.toString(); }         
         return s.toString();
    }

    /**
     * Reports JVM memory in bytes from the memory MXBean: 1 to 4 give heap init, used, committed
     * and max, and 11 to 14 give the same for non-heap memory. Type 0 only requests a garbage
     * collection and returns 0, as does any unknown type. Init and max are -1 when the JVM leaves
     * them undefined.
     */
    public static long getMemoryUsage(int type)
    {
	    NullWasError = 0;
		try	
		{
		    if (type == 0)
			   { System.gc();
				 return 0;
			   }
			else
			 if (type == 1)
				return ManagementFactory.getMemoryMXBean().getHeapMemoryUsage().getInit();
			else
			 if (type == 2)
				return ManagementFactory.getMemoryMXBean().getHeapMemoryUsage().getUsed();
			 else
			 if (type == 3)
				return ManagementFactory.getMemoryMXBean().getHeapMemoryUsage().getCommitted();
			else
			 if (type == 4)
				return ManagementFactory.getMemoryMXBean().getHeapMemoryUsage().getMax();
			else
			 if (type == 11)
			    return ManagementFactory.getMemoryMXBean().getNonHeapMemoryUsage().getInit();
			 else
			 if (type == 12)
				return ManagementFactory.getMemoryMXBean().getNonHeapMemoryUsage().getUsed();
			 else
			 if (type == 13)
				return ManagementFactory.getMemoryMXBean().getNonHeapMemoryUsage().getCommitted();
			 else
			 if (type == 14)
				return ManagementFactory.getMemoryMXBean().getNonHeapMemoryUsage().getMax();
			 else
				return 0; }
		  catch (Exception ex)
				{ setLastError(ex);
				  return 0; }
		  }
}
