/*
 * Forwards catalog, database, table and SQL requests to a DoSqlClass object, and one batched
 * DataFrame insert to a DatFramClass object, adding no logic of its own. Almost every public
 * method first calls clearAllErrInfs_ErrCodeFctNamMsg on this object's ErrHndlg and then returns
 * the delegate's result unchanged. Return codes, arrays and strings therefore mean exactly what
 * the delegate defines. The three helper objects are created with the instance and live as long as
 * it does, and no method here needs another to be called first. A last method returns a fixed
 * string array without calling any delegate.
 */
package com.fenrelia;

public class TransfDatSparkIcebg {

/**
 * Error holder owned by this wrapper; every method except
 * TDSI_DoSql_clear_resultOfLastPerformedSQLCommand and the test method clears it before
 * delegating.
 */
private ErrHndlg 		errHndlSpIce 	= new ErrHndlg();

/**
 * Receives every TDSI_DoSQL_ call; one object is created per wrapper instance, so all SQL-side
 * calls on one wrapper go to the same DoSqlClass object.
 */
private   DoSqlClass	DoSqlCls 		= new DoSqlClass();
/**
 * Used only by TDSI_doDF_InsertValuesInTableInBunches; all other calls go through DoSqlCls.
 */
private   DatFramClass	DaFrCls 		= new DatFramClass();

// -----------------------------------
//  --- TransfDatSparkIcebg ---
//
// ---- ... to complete Dataframe-Part
//
public int TDSI_doDF_InsertValuesInTableInBunches( String pCatNam, String pDatBaNam, String pTabNam, String[] pColNams, String[] pColDaTEy, String[] iDatStr, int pMaxDat, int pMaxRec
                                                                     ,
                                                                     int pfuLoOutLe, int pfuDoInfoPri
                                                                    )
{
// Cleared before delegating, the same as in the SQL wrappers below.
errHndlSpIce . clearAllErrInfs_ErrCodeFctNamMsg();
// pMaxDat, pMaxRec and the two level flags pass through untouched; no range check is made here, so
// zero or negative values reach DatFramClass as given.
return
 DaFrCls . doDF_InsertValuesInTableInBunches( pCatNam, pDatBaNam, pTabNam, pColNams, pColDaTEy, iDatStr, pMaxDat, pMaxRec
                                                    ,
                                                    pfuLoOutLe, pfuDoInfoPri
                                                  );
} // END : public int TDSI_doDF_InsertValuesInTableInBunches ...

// ------------------------
//  --- TransfDatSparkIcebg ---
//
// ---- ... to complete SQL-Part  ----
//
// -----------------------------------------
public int TDSI_DoSql_clear_resultOfLastPerformedSQLCommand()
{
// Unlike the other wrappers, no error reset is done before this call; the 0 is overwritten on the
// next line.
int funcRet = 0;
funcRet = DoSqlCls.clear_resultOfLastPerformedSQLCommand();
return funcRet;
}
// -----------------------------------------

// ------------------------------------------------------------------------------------------------------------------
// >>> 1. <<<
//
// Hier in einem Zwischenschritt die Wrapper-Funktion zur Klasse zum direkten SQL-Befehlszugriff
public String TDSI_DoSQL_PerformSqlCommand_GetString( String thePreSqlCommand, int thePreTruncateResult, int preloLevel )
{
// The empty string is always replaced by the delegate's return value, so whatever DoSqlClass
// returns, null included, reaches the caller as is.
String funcRet = "";

errHndlSpIce . clearAllErrInfs_ErrCodeFctNamMsg();

// The SQL text, thePreTruncateResult and preloLevel are passed on unchanged; their meaning is
// decided inside DoSqlClass.
funcRet = DoSqlCls.doSQL_PerformSqlCommand_GetString( thePreSqlCommand, thePreTruncateResult, preloLevel );

return funcRet;
} // END : public String TDSI_DoSQL_PerformSqlCommand_GetString( String thePreSqlCommand, int thePreTruncateResult, int preloLevel )
//
// ------------------------------------------------------------------------------------------------------------------
// >>> 2. <<<
//
// Tabellen-Handling < Return single Table >
//
public String TDSI_DoSQL_ShowCreateTableForOneTable_GetString(String pCatNam, String pDatBaNam, String pTabNam, int pfuLoLe)
{
String          localRet;
errHndlSpIce . clearAllErrInfs_ErrCodeFctNamMsg();
// Catalog, database and table names go through in that order; the returned string is whatever
// DoSqlClass builds.
localRet = DoSqlCls . doSQL_ShowCreateTableForOneTable_GetString(pCatNam, pDatBaNam, pTabNam, pfuLoLe);
return localRet;
}
//
// ------------------------------------------------------------------------------------------------------------------
// Wrappers around the functions of 'DoSqlClass'
// -----------------------------------------------------------------------------------------------------------------------
public String[] TDSI_DoSQL_GetAllTablesOfDatabase_AsStrgArr(String pCatNam, String pDatBaNam, int pfuLoEv)
{
errHndlSpIce  . clearAllErrInfs_ErrCodeFctNamMsg();
// The array comes straight from DoSqlClass, so the caller receives that same array object and not
// a copy made here.
return DoSqlCls . doSQL_GetAllTablesOfDatabase_AsStrgArr(pCatNam, pDatBaNam, pfuLoEv);
} // END : public String[] TDSI_DoSQL_GetAllTablesOfDatabase_AsStrgArr(String pCatNam, String pDatBaNam, int pfuLoEv)
//
// ------------------------------------------------------
// hier in dieser Klasse halt als Zwischenschritt nochmal:
// ------------------------------------------------------
//
// Wrapper TDSI_DoSQL_CheckTableExistsInDatabase
//
// ----------------------------------------------------------
public int TDSI_DoSQL_CheckTableExistsInDatabase(String pCatNam, String pDatBaNam, String pTabNam, int pfuLoLe)
{
errHndlSpIce . clearAllErrInfs_ErrCodeFctNamMsg();
// The int returned is DoSqlClass's own existence code; this wrapper does not map or check it.
return DoSqlCls . doSQL_CheckTableExistsInDatabase( pCatNam, pDatBaNam, pTabNam, pfuLoLe );
}
//
// ------------------------------------------------------------------------------------------------------------------
public int TDSI_DoSQL_DropTableInDatabase(String pCatNam, String pDatBaNam, String pTabNam, int pfuLoLe)
{
errHndlSpIce  . clearAllErrInfs_ErrCodeFctNamMsg();
// A single forwarding call with no existence check first; a caller that needs one must call
// TDSI_DoSQL_CheckTableExistsInDatabase beforehand.
return DoSqlCls . doSQL_DropTableInDatabase(pCatNam, pDatBaNam, pTabNam, pfuLoLe);
}
// ------------------------------------------------------------------------------------------------------------------
// 3.
//
// Datenbank-Operationen 'high level'
//
public String[] TDSI_DoSQL_GetAllDatabases_AsStrgArr(String pCatNam, int pfuLoLe)
{
errHndlSpIce . clearAllErrInfs_ErrCodeFctNamMsg();
// The database list of the named catalog is returned as DoSqlClass produces it.
String[] localAllDatBasStrArr = DoSqlCls  . doSQL_GetAllDatabases_AsStrgArr(pCatNam, pfuLoLe);
return localAllDatBasStrArr;
}
// --- --- ---
public int TDSI_DoSQL_CreateDatabaseInCatalog(String pCatNam, String pDatBaNam, int pfuLoLe)
{
errHndlSpIce . clearAllErrInfs_ErrCodeFctNamMsg();
// The int from the create call is returned without interpretation.
int  localDatBasNumRee = DoSqlCls  . doSQL_CreateDatabaseInCatalog(pCatNam, pDatBaNam, pfuLoLe);
return localDatBasNumRee;
}
// --- --- ---
public int TDSI_DoSQL_CheckDatabaseExistsInCatalog(String pCatNam, String pDatBaNam, int pfuLoLe)
{
errHndlSpIce . clearAllErrInfs_ErrCodeFctNamMsg();
int  localDatBasExstRee = DoSqlCls  . doSQL_CheckDatabaseExistsInCatalog(pCatNam, pDatBaNam, pfuLoLe);
return localDatBasExstRee;
}
// --- --- ---
public int TDSI_DoSQL_CheckDatabaseExistsInCurrConnCatalog(String pDatBaNam, String pCatNam, int pfuLoLe)
{
errHndlSpIce . clearAllErrInfs_ErrCodeFctNamMsg();
// Argument order here is database, then catalog, the reverse of
// TDSI_DoSQL_CheckDatabaseExistsInCatalog; swapping them at a call site would pass each name in
// the wrong role without any error here.
int  localDatBasExstRee = DoSqlCls  . doSQL_CheckDatabaseExistsInCurrConnCatalog(pDatBaNam, pCatNam, pfuLoLe);
return localDatBasExstRee;
}
//
// ..
public int TDSI_DoSQL_CheckGivenStringForSpecialChars(String lString, int lOpt, int lPthLe)
{
errHndlSpIce . clearAllErrInfs_ErrCodeFctNamMsg();
// lOpt and lPthLe reach forSQL_CheckGivenStringForSpecialChars unchanged, and its int result is
// returned as is.
int  localNuChaRee = DoSqlCls  . forSQL_CheckGivenStringForSpecialChars(lString, lOpt, lPthLe);
return localNuChaRee;
}
// ------------------------------------------------------
// Operationen 'high level' Hilfs-Routinen
//
public String[] TDSI_DoSQL_GetDataTypeStrgArrForSparkIcebTable(String[] lAllColTyps)
{
errHndlSpIce . clearAllErrInfs_ErrCodeFctNamMsg();
// Converts the given column type array through DoSqlClass; the output is the array that DoSqlClass
// returns.
return DoSqlCls  . forSQL_GetDataTypeStrgArrForSparkIcebTable (lAllColTyps);
}
// ----------------
// Operationen 'high level'
//
public String TDSI_DoSQL_GetCreatTabStrgSparkIcebWitCmnts(String pCatNam, String pDatBas, String pTabNam
		                                                         , int pWiVer, String[] pAllCols, String[] pAllTyps
		                                                         , String[] pAllRequContrt, String[] pAllColCmnt)
{
errHndlSpIce . clearAllErrInfs_ErrCodeFctNamMsg();
// Takes the same arguments as the variant without comments below, plus pAllColCmnt; no array
// length is checked here, so mismatched lengths reach DoSqlClass unchanged.
return DoSqlCls . doSQL_GetCreatTabStrgSparkIcebWitCmnts( pCatNam,   pDatBas,   pTabNam
		                                                                , pWiVer,   pAllCols,  pAllTyps
		                                                                , pAllRequContrt, pAllColCmnt );
}
// ----------------
// Operationen 'high level'
//
public String TDSI_DoSQL_GetCreatTabStrgSparkIcebNoCmnts(String pCatNam, String pDatBas, String pTabNam
	                                                           , int pWiVer, String[] pAllCols, String[] pAllTyps
	                                                           , String[] pAllRequContrt)
{
errHndlSpIce . clearAllErrInfs_ErrCodeFctNamMsg();
// pWiVer and the three arrays are forwarded in the same order as in the variant with comments
// above.
return DoSqlCls . doSQL_GetCreatTabStrgSparkIcebNoCmnts( pCatNam,   pDatBas,   pTabNam
		                                                               , pWiVer,   pAllCols,  pAllTyps
		                                                               , pAllRequContrt );
}
// ----
public int TDSI_DoSQL_InsertValuesInTable(String pCatNam, String pDatBaNam, String pTabNam, String[] pColNams, String[] pColDaTEy, String[] iDatStr, int pfuLoOutLe)
{
errHndlSpIce . clearAllErrInfs_ErrCodeFctNamMsg();
// One-call insert; TDSI_DoSQL_InsertValuesInTableInBunches differs only by the added pMaxDat and
// pMaxRec.
return DoSqlCls . doSQL_InsertValuesInTable(pCatNam,pDatBaNam,  pTabNam,  pColNams,  pColDaTEy,  iDatStr,  pfuLoOutLe);
}
// ----
public int TDSI_DoSQL_InsertValuesInTableInBunches(String pCatNam, String pDatBaNam, String pTabNam, String[] pColNams, String[] pColDaTEy
		                                                 , String[] iDatStr, int pMaxDat, int pMaxRec, int pfuLoOutLe)
{
errHndlSpIce . clearAllErrInfs_ErrCodeFctNamMsg();
// Same batched insert as the DataFrame route at the top, but routed through DoSqlClass and without
// pfuDoInfoPri.
return
DoSqlCls . doSQL_InsertValuesInTableInBunches(pCatNam,pDatBaNam,  pTabNam,  pColNams,  pColDaTEy,  iDatStr, pMaxDat, pMaxRec, pfuLoOutLe);
}
//
// -----------------------------------------------------------------------------------------------------------------------
// Test: gibt ein fest codiertes String-Array zurück
// ----------------------------------------------------
//
// + neutral/neither Catalog/Datenbank/Table related ?:
//
public String[] TDSI_Test_Return_A_String_Array()
{
// The array initializer creates a new array on every call, so a caller may change its elements
// without affecting later calls.
String[]                   theStrArr = { // Hier diese theStrArr einfach einen String Hand-Coded:
		"First String of the array",
		"Second Array String with a bit more content but still only a string",
		"Third String ... contiunue to receiver Java-Strings",
		"Fourth String is very interessting and not boring",
		"Firth String is another string to have for testing JNI",
		"Sixt String is now to proceede with the array string test",
		"Seventh String makes fun for receiving more strings",
		"Eighth String is now a useful further string from Java to receive in C over JNI"
		};
// Always exactly eight non-null elements; no error reset is done, since nothing is delegated.
return theStrArr;
}
// ----
} // END ---- public class TransfDatSparkIcebg
