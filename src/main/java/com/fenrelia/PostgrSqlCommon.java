/*
 * Wraps one PostgreSQL JDBC connection and reads catalog data through it: database names, the
 * table names of a schema, the column names of a table, and per-column metadata. pgConnect opens
 * the connection and stores it as the current one, so it must run before the query methods, which
 * all read that stored connection. Each query method first clears the shared error message; on
 * SQLException it stores the driver message there and returns a placeholder holding a single "?"
 * instead of throwing. pgGetAllMetaDataStringArraysFromTable fills seven parallel String arrays
 * kept in fields, which callers then read through the getters.
 */
package com.fenrelia;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Vector;

public class PostgrSqlCommon {

	// instance vars/constants
	private Connection pgCurrentConnection = null;

	/**
	 * Parallel arrays filled by pgGetAllMetaDataStringArraysFromTable: entry i of each array
	 * describes the same column, in ordinal-position order. They are null until that method has
	 * run once.
	 */
	private String[] colNumb;
	private String[] colNam;
	private String[] colDatTyp;
	private String[] colDatTypExp;
	private String[] colIsNullabl;
	private String[] colDescr;
	private String[] colConTyp;
       
	/**
	 * Empty means the last call succeeded; otherwise it holds that call's exception message. Each
	 * query method resets it first, so it never carries an error over from an earlier call.
	 */
	private String errorOccurredMessage;
       

	// constructor
	PostgrSqlCommon() {
		// init all instance vars
		pgSetStringColNumb(null);
		pgSetStringColNam(null);
		pgSetColDatTyp(null);
		pgSetColDatTypExp(null);
		pgSetColIsNullabl(null);
		pgSetColDescr(null);
		pgSetcolConTyp(null);
		// Starts as an empty string rather than null so pgCheckForErrorOccurredMessage can call
		// length() before any query has run.
		pgSetStringErrorOccurredMessage("");
	}

	// instance methods/functions

	public Connection pgGetCurrentPgConnection() {
		return pgCurrentConnection;
	}

	public void setPgCurrentConnection(Connection theConnection) {
		pgCurrentConnection = theConnection;
		return;
	}
	
	
	public String[] pgGetStringColNumb() {
		return colNumb;
	}
	
	public void pgSetStringColNumb(String[] colNumb) {
		this.colNumb = colNumb;
	}
	
	public String[] pgGetStringColNam() {
		return colNam;
	}

	public void pgSetStringColNam(String[] colNam) {
		this.colNam = colNam;
	}
	
	
	public String[] pgGetStringColDatTyp() {
		return colDatTyp;
	}

	public void pgSetColDatTyp(String[] colDatTyp) {
		this.colDatTyp = colDatTyp;
	}

	public String[] pgGetStringColDatTypExp() {
		return colDatTypExp;
	}

	public void pgSetColDatTypExp(String[] colDatTypExp) {
		this.colDatTypExp = colDatTypExp;
	}
	
	public String[] pgGetStringColIsNullabl() {
		return colIsNullabl;
	}

	public void pgSetColIsNullabl(String[] colIsNullabl) {
		this.colIsNullabl = colIsNullabl;
	}
	
	public String[] pgGetStringColDescr() {
		return colDescr;
	}

	public void pgSetColDescr(String[] colDescr) {
		this.colDescr = colDescr;
	}
	
	public String[] pgGetStringColConTyp() {
		return colConTyp;
	}

	public void pgSetcolConTyp(String[] colConTyp) {
		this.colConTyp = colConTyp;
	}
	
	
	/**
	 * Returns the message length, so 0 means no error was recorded by the last call and callers
	 * can test against 0 instead of comparing strings.
	 */
	public int pgCheckForErrorOccurredMessage() {
		return this.errorOccurredMessage.length();
	}
	
	public String pgGetStringErrorOccurredMessage() {
		return errorOccurredMessage;
	}
	
	public void pgSetStringErrorOccurredMessage(String errMsg) {
		this.errorOccurredMessage = errMsg;
	}
		

	/**
	 * Opens a connection through DriverManager with the given JDBC url and credentials. Only on
	 * success does it become the current connection used by the query methods; on failure the
	 * message is stored, null is returned and any earlier current connection stays in place.
	 */
	public Connection pgConnect(String url, String user, String password) {
		Connection conn = null;
		pgSetStringErrorOccurredMessage("");
            
		try {
			conn = DriverManager.getConnection(url, user, password);
			// set current conn.:
			setPgCurrentConnection(conn);

		} catch (SQLException e) {
			System.out.println(e.getMessage());
			this.pgSetStringErrorOccurredMessage(e.getMessage());
		}

		return conn;
	}    // public Connection pgConnect( String url, String user, String password )

	
	/**
	 * Closes the current connection and returns 0 on success or -11 when close throws
	 * SQLException, with the message stored too. The stored reference is kept, so the getter still
	 * returns the now closed connection.
	 */
	public int pgCloseConnection() {
		int iRetVal = -1; // error
		pgSetStringErrorOccurredMessage("");
		
		Connection conn = pgGetCurrentPgConnection();
		
		try {
			
			iRetVal = -2; // error
			conn.close();
			
			iRetVal = 0; // o.k. - SUCCESS
			
		} catch (SQLException e) {
			System.out.println(e.getMessage());
			this.pgSetStringErrorOccurredMessage(e.getMessage());
			iRetVal = -11; // error
		}

		return iRetVal;
		
	}    // public int pgCloseConnection()

	
	/**
	 * Lists the names of all databases on the server of the current connection, one vector entry
	 * per row in the order the server returns them. After an SQL failure the vector holds just "?"
	 * rather than being null.
	 */
	public Vector<String> pgGetVectorListOfDatabases() {
		Vector<String> resVect = null;
		pgSetStringErrorOccurredMessage(""); // reset err msgs
		
		try {
			Connection myCon = pgGetCurrentPgConnection();

			PreparedStatement ps = null;
			ResultSet rs = null;
			// datistemplate = false leaves out template databases such as template0 and template1.
			ps = myCon.prepareStatement("SELECT datname FROM pg_database WHERE datistemplate = false;");
			rs = ps.executeQuery();

			resVect = new Vector<String>(); // init

			while (rs.next()) {
				resVect.add(rs.getString(1)); // add to retVal-Vector..
			}
			ps.close(); // closes its result set too

		} catch (SQLException e) {
			System.out.println(e.getMessage());
			pgSetStringErrorOccurredMessage(e.getMessage());

			// on error: return a "?" as database name:
			resVect = new Vector<String>(); // init
			resVect.add("?"); // add to retVal-Vector..
		}   // try-catch
	
		return resVect;

	} // public Vector<String> pgGetVectorListOfDatabases()

	
	// -------------------------------- PostgrCommon --------------------------
	// to obtain a List of all existing PostgrSQL-Tables within one schema:
	public Vector<String> pgGetVectorListOfTables(String pgTableSchema) {
		// Table names come from INFORMATION_SCHEMA.tables sorted ascending, with the schema bound
		// as a parameter; a schema with no tables, or an unknown one, gives an empty vector, not
		// "?".
		Vector<String> resVect = null;
		pgSetStringErrorOccurredMessage(""); // reset err msgs
		
		try {
			Connection myCon = pgGetCurrentPgConnection();

			PreparedStatement ps = null;
			ResultSet rs = null;
			String sqlQuery = "SELECT table_name FROM INFORMATION_SCHEMA.tables WHERE table_schema = ? ORDER BY table_name ASC;";
			ps = myCon.prepareStatement(sqlQuery);
			ps.setString(1, pgTableSchema);
			rs = ps.executeQuery();

			resVect = new Vector<String>(); // init

			while (rs.next()) {
				resVect.add(rs.getString(1)); // add to retVal-Vector..
			}
			ps.close(); // closes its result set too
		
		} catch (SQLException e) {
			System.out.println(e.getMessage());
			
			pgSetStringErrorOccurredMessage(e.getMessage());

			// on error: return a "?" as table name:
			resVect = new Vector<String>(); // init
			resVect.add("?"); // add to retVal-Vector..

		}   //
	
		return resVect;
		
	} // public Vector<String> pgGetVectorListOfTables(String pgTableSchema)

	
	/**
	 * Runs the same query as pgGetVectorListOfTables but returns a String array: a schema without
	 * tables gives a zero-length array and an SQL failure gives {"?"}.
	 */
	public String[] pgGetArrayOfPgTableNames(String pgTableSchema) {
		ArrayList<String> resArrList = null; // for String[] conv.:
		
		pgSetStringErrorOccurredMessage(""); // reset err msgs
		
		try {
			Connection myCon = pgGetCurrentPgConnection();

			PreparedStatement ps = null;
			ResultSet rs = null;
			String sqlQuery = "SELECT table_name FROM INFORMATION_SCHEMA.tables WHERE table_schema = ? ORDER BY table_name ASC;";
			
			ps = myCon.prepareStatement(sqlQuery);
			ps.setString(1, pgTableSchema);
			rs = ps.executeQuery();

			resArrList = new ArrayList<String>(); // init

			while (rs.next()) {
				resArrList.add(rs.getString(1)); // add to retVal-List..
				
			}
			ps.close(); // closes its result set too
		
		} catch (SQLException e) {
			System.out.println(e.getMessage());
			
			pgSetStringErrorOccurredMessage(e.getMessage());

			// on error: return a "?" as table name:
			resArrList = new ArrayList<String>(); // init
			resArrList.add("?"); // add to retVal-List..
		}   //

		// Passing a zero-length array lets toArray allocate a String[] of exactly the list's size.
		return resArrList.toArray(new String[0]);

	} // public String[] pgGetArrayOfPgTableNames(String pgTableSchema)

	
	/**
	 * Returns the column names of one table ordered by ordinal_position, so index 0 is the table's
	 * first column. The table is matched by name, schema and catalog, where the catalog is the
	 * database name; all three are bound as parameters.
	 */
	public String[] pgGetAllTableColmNamArrFromPgTable(
			 String databaseName,
			 String pgTableSchema,
			 String tableName
		) {
		ArrayList<String> resArrList = null; // for String[] conv.:
		// The list is created before the try so the catch block can append "?" to it; if some rows
		// were read before a failure, "?" follows them.
		resArrList = new ArrayList<String>(); // init
		// Set to true to echo the column names to stdout on one comma-separated line.
		boolean doPgDatTypPrint=false;
		
		pgSetStringErrorOccurredMessage(""); // reset err msgs
		
		try {
			Connection myCon = pgGetCurrentPgConnection();

			PreparedStatement ps = null;
			ResultSet rs = null;
			String sqlQuery = "SELECT c.column_name FROM information_schema.columns c WHERE c.table_name=? AND c.table_schema=? AND c.table_catalog=? ORDER BY c.ordinal_position ASC;";
			
			ps = myCon.prepareStatement(sqlQuery);
			ps.setString(1, tableName);
			ps.setString(2, pgTableSchema);
			ps.setString(3, databaseName);
			rs = ps.executeQuery();

			if( doPgDatTypPrint ) {
				System.out.print("Postgr.-Col-Name = ");
			}
			
			
			while (rs.next()) {
			
				String colNam = rs.getString(1);

				if( doPgDatTypPrint ) {
					System.out.print(colNam+", ");
				}
				
				// add col name to the List of All:
				resArrList.add(colNam); // add to retVal-List..
			
			}
			
			if( doPgDatTypPrint ) {
				System.out.print("\n");
			}
			ps.close(); // closes its result set too
		
		} catch (SQLException e) {
			System.out.println(e.getMessage());
			
			pgSetStringErrorOccurredMessage(e.getMessage());

			// on error: return a "?" as column name:
			resArrList.add("?"); // add to retVal-List..
		}   //

		return resArrList.toArray(new String[0]);
		
	} // public String[] pgGetAllTableColmNamArrFromPgTable(...)
	
	

 
  /**
   * Reads per-column metadata of one table into the seven array fields and returns 0 on success,
   * -11 after an SQLException or -12 after any other exception. The values -2 to -6 mark the stage
   * reached, but every exception leads into a catch block that overwrites them, so only 0, -11 or
   * -12 come back. With doPgTableMetaDataPrint true each column is also printed to stdout.
   */
  public int pgGetAllMetaDataStringArraysFromTable(
			 String pgDatabaseName,
			 String pgTableSchema,
			 String pgTableName,
			 boolean doPgTableMetaDataPrint
		) {
	    
	    int iRetVal=-1;
	    
	    pgSetStringErrorOccurredMessage(""); // reset err msgs

		try {

			iRetVal=-2;  // on err: "NO CONN"!
			Connection myCon = pgGetCurrentPgConnection();
			
			iRetVal=-3;  // on err: SQL ERROR for SQL executing!
			PreparedStatement ps = null;
			
			ResultSet rs = null;
			
			// Joins information_schema.columns to pg_class and pg_namespace to find the table's
			// oid, then left-joins pg_description on the column number for the column comment and
			// pg_constraint for constraints whose conkey contains the column. Because of the left
			// joins a column without comment or constraint still appears with nulls, and a column
			// in two constraints appears in two rows.
			String sqlQuery = "SELECT "+
						"  c.ordinal_position, c.column_name, c.is_nullable" +  					// 1,2,3
			    		", c.data_type" +   																// 4
			    		", d.description" +   																// 5
			    		", c.character_maximum_length" +												// 6
			    		", c.numeric_precision" +  													    	// 7
			    		", c.numeric_precision_radix" +												// 8
			    		", c.numeric_scale" +    															// 9
			    		", c.udt_name" +    																// 10
			    		", e.contype" +    																// 11
			    	  " FROM information_schema.columns c INNER JOIN pg_class c1"+
				      " ON c.table_name=c1.relname INNER JOIN pg_catalog.pg_namespace n"+
				      " ON c.table_schema=n.nspname AND c1.relnamespace=n.oid"+
				      " LEFT join pg_catalog.pg_description d ON d.objsubid=c.ordinal_position AND d.objoid=c1.oid"+
				      " LEFT join pg_constraint e ON e.conrelid=c1.oid AND c.ordinal_position=any(e.conkey)"+
			    	  " WHERE c.table_name=? AND c.table_schema=? AND c.table_catalog=?"+
			    	  " ORDER BY c.ordinal_position ASC;";
			
			iRetVal=-4;  // on err: EXECUTION OF SQL ERROR!
			
			ps = myCon.prepareStatement(sqlQuery);
			ps.setString(1, pgTableName);
			ps.setString(2, pgTableSchema);
			ps.setString(3, pgDatabaseName);
			
			rs = ps.executeQuery();
			
			ArrayList<String> tmpColNumb = new ArrayList<String>(); // init
			ArrayList<String> tmpColNam = new ArrayList<String>(); // init
			ArrayList<String> tmpColDatTyp = new ArrayList<String>(); // init
			ArrayList<String> tmpColDatTypExp = new ArrayList<String>(); 
			ArrayList<String> tmpColIsNullabl = new ArrayList<String>(); // init
			ArrayList<String> tmpColDescr = new ArrayList<String>(); // init
			ArrayList<String> tmpcolConTyp = new ArrayList<String>(); // init
		
			iRetVal=-5; // ERROR at time of ResultSet WALKING-Loop
			
			if( doPgTableMetaDataPrint )  {
				System.out.println("Postgr.-Table-Metadata:");
				System.out.println("DB='"+pgDatabaseName+"' / Tab.Schema='"+pgTableSchema+"' / Tab.Name='"+pgTableName+"'");
			}
			
			
			// Each row adds exactly one entry to every temporary list, keeping all seven the same
			// length and aligned by index.
			while (rs.next()) {
				// NXT METADATA......
				String colNumb = rs.getString(1);
				String colNam = rs.getString(2);
				String colIsNullab = rs.getString(3);
				String colDatTyp = rs.getString(4);
				String colDescr = rs.getString(5);
				//				POS 6
				String colIfStrgMaxLen = rs.getString(6);
				String colIfNumrcPrec = rs.getString(7); // numeric precision (POS 8, the radix, is not used)
				String colIfNumrcScale = rs.getString(9); // numeric scale (decimal digits)
				String colUdtDatTypName = rs.getString(10); // UDT DatTyp ['integer'] / ['numeric'] ...
				String colConTyp = rs.getString(11);
				
				// Character columns get their maximum length, e.g. varchar(40) gives "40". Other
				// columns with both precision and scale give "precision,scale", e.g. numeric(8,2)
				// gives "8,2". Columns whose udt_name contains "int" or "float", such as int4 with
				// scale 0, get "-", as does every remaining case.
				String colDatTypExp="-";
				
				// Columns without a comment store "-", so descriptions are never null.
				if( colDescr==null ) { colDescr="-";  }

				if( colIfStrgMaxLen==null && colIfNumrcPrec==null && colIfNumrcScale==null) {
					colDatTypExp = "-";
				} else if( colIfStrgMaxLen!=null ) {
					colDatTypExp = colIfStrgMaxLen;
				} else if( colIfNumrcPrec!=null && colIfNumrcScale!=null ) {
					if( colUdtDatTypName.contains("int") || colUdtDatTypName.contains("float")) {
						colDatTypExp = "-";
					} else {
						colDatTypExp = colIfNumrcPrec +","+ colIfNumrcScale;
					}
				}

				// Columns without a constraint get "-"; otherwise the one-letter
				// pg_constraint.contype code is stored, e.g. "p" for a primary key. is_nullable
				// and data_type are stored as returned.
				if( colConTyp==null ) { colConTyp="-";  }
				
				if( doPgTableMetaDataPrint )  {
					System.out.println("Col.No='"+colNumb+"'\t"+
									  "Col.Name='"+colNam+"'\t" +
									  "Col.IsNullable='"+colIsNullab+"'\t" +
									  "Col.DatTyp='"+colDatTyp+"'\t" +
									  "Col.DatTypExp='"+colDatTypExp+"'\t" +
									  "Col.IfStrgMaxLen='"+colIfStrgMaxLen+"'\t" +
									  "Col.IfNumrcPrecRadx='"+colIfNumrcPrec+"'\t"+
									  "Col.IfNumrcPrcScale='"+colIfNumrcScale+"'\t" +
									  "Col.Descr='"+colDescr+"'\t" +
									  "Col.ConTyp='"+colConTyp+"'"
					);
				}


				tmpColNumb.add(colNumb);
				tmpColNam.add(colNam);
				tmpColIsNullabl.add(colIsNullab);
				tmpColDatTyp.add(colDatTyp);
				tmpColDatTypExp.add(colDatTypExp);
				tmpColDescr.add(colDescr);
				tmpcolConTyp.add(colConTyp);

			}
			ps.close(); // closes its result set too
		 
			iRetVal=-6;   // AFTER while-St... - ERROR at 'set's!
			
			// The fields are replaced only after the whole result set was read, so a failure
			// inside the loop never leaves partly filled arrays; the error branch below sets them
			// instead.
			this.pgSetStringColNumb(tmpColNumb.toArray(new String[0]));
			this.pgSetStringColNam(tmpColNam.toArray(new String[0]));
			this.pgSetColIsNullabl(tmpColIsNullabl.toArray(new String[0]));
			this.pgSetColDatTyp(tmpColDatTyp.toArray(new String[0]));
			this.pgSetColDatTypExp(tmpColDatTypExp.toArray(new String[0]));
			this.pgSetColDescr(tmpColDescr.toArray(new String[0]));
			this.pgSetcolConTyp(tmpcolConTyp.toArray(new String[0]));
			
			iRetVal=0; // if here: o.k. - no error!!!
			
		} catch (SQLException e) {
			System.out.println(e.getMessage());
			e.printStackTrace(System.err);
			
			this.pgSetStringErrorOccurredMessage(e.getMessage());
			
			// on err value:
			iRetVal=-11;  // on err: SQL exception
		} catch (Exception ex) {
			System.out.println(ex.getMessage());
			ex.printStackTrace(System.err);
			
			this.pgSetStringErrorOccurredMessage(ex.getMessage());
			// on err value:
			iRetVal=-12;  // on err: non-SQL exception
		}   //
		
		
		// On any failure each of the seven arrays becomes the one element "?", so callers reading
		// the getters still see aligned arrays of equal length.
		if(iRetVal!=0) { // ERROR case
			
			ArrayList<String> tmpColNumbs = new ArrayList<String>(); // init
			ArrayList<String> tmpColNams = new ArrayList<String>(); // init
			ArrayList<String> tmpColDatTyps = new ArrayList<String>(); // init
			ArrayList<String> tmpColDatTypExp = new ArrayList<String>(); 
			ArrayList<String> tmpColIsNullabl = new ArrayList<String>(); // init
			ArrayList<String> tmpColDescrs = new ArrayList<String>(); // init
			ArrayList<String> tmpcolConTyp = new ArrayList<String>(); // init
			
			tmpColNumbs.add("?");
			tmpColNams.add("?");
			tmpColDatTyps.add("?");
			tmpColDatTypExp.add("?");
			tmpColIsNullabl.add("?");
			tmpColDescrs.add("?");
			tmpcolConTyp.add("?");
			
			pgSetStringColNumb(tmpColNumbs.toArray(new String[0]));
			pgSetStringColNam(tmpColNams.toArray(new String[0]));
			pgSetColDatTyp(tmpColDatTyps.toArray(new String[0]));
			pgSetColDatTypExp(tmpColDatTypExp.toArray(new String[0]));
			pgSetColIsNullabl(tmpColIsNullabl.toArray(new String[0]));
			pgSetColDescr(tmpColDescrs.toArray(new String[0]));
			pgSetcolConTyp(tmpcolConTyp.toArray(new String[0]));
			
			// too short an error message: wrap it as unknown error
			if( this.pgCheckForErrorOccurredMessage()<=2) {
				// A message of two characters or fewer is wrapped, e.g. an empty message becomes
				// "Unknown Error ''".
				this.pgSetStringErrorOccurredMessage( "Unknown Error '"+this.pgGetStringErrorOccurredMessage()+"'" );
			}
		}
		
		return iRetVal;
	
	} // public int pgGetAllMetaDataStringArraysFromTable(...)

	/**
	 * Runs one update or DDL statement on the current connection and returns its update count (0
	 * for DDL, N for an N-row INSERT). On SQLException the message is stored and -11 is returned.
	 */
	public int doExecuteUpdateInPostgresInSchema(String sql) {
		pgSetStringErrorOccurredMessage("");
		try (Statement stmt = pgGetCurrentPgConnection().createStatement()) {
			return stmt.executeUpdate(sql);
		} catch (SQLException e) {
			System.out.println(e.getMessage());
			this.pgSetStringErrorOccurredMessage(e.getMessage());
			return -11;
		}
	}
   
	  
			

}  // class PostgrSqlCommon(.java)
