/*
 * Gives callers one flat set of public methods that forward to six private helper objects: a
 * utility helper, an error handler, a file logger, a Spark/Iceberg connection, common utilities
 * and a DataFrame class. Most forwarding methods first clear the error handler's stored error
 * code, function name and message, then pass the call and its result through unchanged. The
 * connection wrappers also read that handler's info back as one string afterwards and log it
 * tagged OK or ERROR, depending on whether the result is 0. All methods share the same helper
 * instances, so state that one call leaves in a helper is seen by the next. The
 * Spark-configuration logging method needs the connection object to return a non-null
 * SparkSession; otherwise it logs an error instead.
 */
package com.fenrelia;
import java.math.BigInteger;
import org.apache.spark.SparkConf;
import org.apache.spark.api.java.JavaSparkContext;
import org.apache.spark.sql.SparkSession;

/**
 * Every field is created once with the facade and never replaced, so each helper lives exactly as
 * long as this object and is shared by all its methods.
 */
public class TransfDatSparkIcebg {
      
    // Member-Variablendeklarationen
    
    // == errHndlSpIce ==      
    //    Instanz des Fehlerhandlers
    private ErrHndlg errHndlSpIce = new ErrHndlg();
    
    // == spkIceHlp ==
    //    Instanz der Helferklasse
    //    We need a Instance of the helper-class 
    private SpkIcebHelp spkIceHlp = new SpkIcebHelp();  
    
        
    // == simplFilLog ==
    //      "simpleLogging Object"
    private SimpleFileLog simplFilLog = new SimpleFileLog();   
    
    // == spkIceConn ==
    //     Das SparkIcebergConnect-Objekt
    private SpkIcebConn spkIceConn = new SpkIcebConn();  
    
    // == CmnCls ==
    //      Das CommonClass-Objekt
    private CommonClass CmnCls = new CommonClass();
    
    // == DaFrCls ==
    //      Das DataFrameObject beeinhaltet alle dataFrame-Operationen
    //      The DatFrame-Class encapsulates all the DataFrame-Operations
    private DatFramClass DaFrCls = new DatFramClass(); 
    
    /**
     * The four spkIceHlp wrappers pass their arguments and return values straight through, with no
     * error clearing and no logging.
     */
    public void TDSI_spkIceHlp_doTimeUnitMilliSecondsSleep(long sleepInMilSec){
        spkIceHlp.doTimeUnitMilliSecondsSleep(sleepInMilSec);
    }
    
    public int TDSI_spkIceHlp_getLengthOfJavaStringArray (String[] theStrgArr){
        return spkIceHlp.getLengthOfJavaStringArray(theStrgArr);
    }
    
    public long TDSI_spkIceHlp_printOutTestString(String testString){
        return spkIceHlp.printOutTestString(testString); 
    }
    
    public String TDSI_spkIceHlp_getJavaVersionString(int versionType){
        return spkIceHlp.getJavaVersionString(versionType);
    }
    
    
    // Methoden für die ErrorMsg-Meldungen :
    // Methods for ErrMsg-Logging :
    
    public int TDSI_simplFilLog_getDoTransfDat(){
        // The logger accessors below pass straight through to simplFilLog with no error clearing,
        // so they leave any stored error info untouched.
        return simplFilLog.getDoTransfDat();
    }
    public int TDSI_simplFilLog_setDoTransfDat(int doLog){
        return simplFilLog.setDoTransfDat(doLog);
    }
    public String TDSI_simplFilLog_getPathFile(){
        return simplFilLog.getPathFile();
    }
    public String TDSI_simplFilLog_getDelim(){
        return simplFilLog.getDelim();
    }
    public int TDSI_simplFilLog_setDelim(String delim){
        return simplFilLog.setDelim(delim);
    }
    public int TDSI_simplFilLog_setLogMarker(String logMarker){
        return simplFilLog.setLogMarker(logMarker);    
    } 
    public String TDSI_simplFilLog_getLogMarker(){
        return simplFilLog.getLogMarker();
    }
    /**
     * The three activation variants differ only in how the log file name is supplied: a name the
     * logger prefixes with a timestamp, a start part plus a timestamp-type selector, or a complete
     * file name. The logger's return code is passed back unchanged.
     */
    public int TDSI_simplFilLog_activateAndCreateLogPathFile(String path, String fileNameWithoutStartingTimestamp,String fileLogMarker, String fileLogDelimiter, int loggingModus, int timeStampType, int doInfoPrints){
        int iRetVal = -1;
        iRetVal = simplFilLog.activateAndCreateLogPathFile(path, fileNameWithoutStartingTimestamp, fileLogMarker, fileLogDelimiter, loggingModus,  timeStampType,  doInfoPrints);
        return iRetVal;
    }
    public int TDSI_simplFilLog_activateAndCreateLogPathFileV2(String path, String fileNameStartPart,String fileLogMarker, String fileLogDelimiter, int loggingModus, int filNamTimeStampTypeOrNoTimStmp, int doInfoPrints){
        int iRetVal = -1;
        iRetVal = simplFilLog.activateAndCreateLogPathFileV2(path, fileNameStartPart, fileLogMarker, fileLogDelimiter, loggingModus,  filNamTimeStampTypeOrNoTimStmp,  doInfoPrints);
        return iRetVal;
    }
    public int TDSI_simplFilLog_activateAndCreateLogPathFileSimpl(String path, String totalFileName,String fileLogMarker, String fileLogDelimiter,  int loggingModus, int doInfoPrints){
        int iRetVal = -1;
        iRetVal = simplFilLog.activateAndCreateLogPathFileSimpl(path, totalFileName, fileLogMarker, fileLogDelimiter, loggingModus, doInfoPrints);
        return iRetVal;
    }
    public String TDSI_simplFilLog_getCurrentDateTimeStampStringForFileNames(){       
       return simplFilLog.getCurrentDateTimeStampStringForFileNames(); 
    }
    
    /**
     * These typed single-value log calls all take a leading message and a string, and add at most
     * one number; the "IfLogActive" calls leave it to the logger to decide whether anything is
     * written.
     */
    public int TDSI_simplFilLog_doOneStringIfLogActive(String firstLogMsg, String oneString){
        return simplFilLog.doOneStringIfLogActive( firstLogMsg,  oneString);
    }
    public int TDSI_simplFilLog_doOneStringOneIntIfLogActive(String firstLogMsg, String oneString, int oneInteger){
        return simplFilLog.doOneStringOneIntIfLogActive( firstLogMsg,  oneString, oneInteger);
    }
    public int TDSI_simplFilLog_doOneStringOneLongIfLogActive(String firstLogMsg, String oneString, long oneLong){
        return simplFilLog.doOneStringOneLongIfLogActive( firstLogMsg,  oneString, oneLong);
    }
    public int TDSI_simplFilLog_doOneStringOneFloatIfLogActive(String firstLogMsg, String oneString, float oneFloat){
        return simplFilLog.doOneStringOneFloatIfLogActive( firstLogMsg,  oneString, oneFloat);
    }
    public int TDSI_simplFilLog_doOneStringOneDoubleIfLogActive(String firstLogMsg, String oneString, double oneDouble){
        return simplFilLog.doOneStringOneDoubleIfLogActive( firstLogMsg,  oneString, oneDouble);
    }
    public int TDSI_simplFilLog_doTwoStringsIfLogActive(String firstLogMsg, String theFirstString, String theSecondString){
        return simplFilLog.doTwoStringsIfLogActive(firstLogMsg, theFirstString, theSecondString);  
    }
    
    /**
     * maxNoOfStrgArrElmnts is passed on to the logger to cap how many array elements it writes.
     */
    public int TDSI_simplFilLog_doOneStrgOneStrgArrayIfLogActive(String firstLogMsg, String theLogString, String[] aStringArr, int maxNoOfStrgArrElmnts){
        return simplFilLog.doOneStrgOneStrgArrayIfLogActive(firstLogMsg, theLogString, aStringArr, maxNoOfStrgArrElmnts);
    }  
    public int TDSI_simplFilLog_doOneStrgOneIntOneStrgArrayIfLogActive(String firstLogMsg, String theLogString, int oneInt, String[] aStringArr, int maxNoOfStrgArrElmnts){
        return simplFilLog.doOneStrgOneIntOneStrgArrayIfLogActive(firstLogMsg, theLogString, oneInt, aStringArr, maxNoOfStrgArrElmnts);
    } 
    public int TDSI_simplFilLog_doOneStrgOneDoubleOneStrgArrayIfLogActive(String firstLogMsg, String theLogString, double oneDouble, String[] aStringArr, int maxNoOfStrgArrElmnts){
        return simplFilLog.doOneStrgOneDoubleOneStrgArrayIfLogActive(firstLogMsg, theLogString, oneDouble, aStringArr, maxNoOfStrgArrElmnts);
    }
    
    
        
    /**
     * The SparkSession is fetched from the connection object on each call rather than cached here,
     * so this reflects whichever session the connection holds right now.
     */
    public int TDSI_simplFilLog_doLogAllConfValsOfSparkSessionIfLogActive(String firstLogMsg){
        
        // -7 is only a starting value; both branches below overwrite it before it is returned.
        int iRetVal = -7;
        SparkSession spk = spkIceConn.getSparkSession();
        if((spk != null)) {
            iRetVal = simplFilLog.doLogAllConfValsOfSparkSessionIfLogActive(spk, firstLogMsg); 
        }
        else {
           // Without a session, an ERROR line is logged instead. A 0 from that logging becomes
           // -10, and any other result r is shifted to -1000 + r, so for example r = 3 is returned
           // as -997. This keeps the null-session outcome apart from codes returned by the session
           // branch.
           iRetVal = TDSI_simplFilLog_doTwoStringsIfLogActive(firstLogMsg, "ERROR", "Spark-Session is 'null'");
           if(iRetVal == 0) {
            iRetVal = -10;
           } else {
               iRetVal = -1000+iRetVal;
           }  
        }           
        return iRetVal;
    }   



    
    
    /**
     * Debug-only flag kept here rather than in the logger; its setter forces it to 0 whenever the
     * logger's getDoTransfDat() is not positive.
     */
    private int doOnlyDebugLogOutput = 0;
    
    /**
     * Example: setVal 2 with getDoTransfDat() returning 1 stores and returns 2; with
     * getDoTransfDat() returning 0 it stores and returns 0.
     */
    public int TDSI_simplFilLog_set_doOnlyDebugLogOutput(int setVal) { 
        try {
            if (simplFilLog.getDoTransfDat() > 0 ) {
               doOnlyDebugLogOutput = setVal;        
            } else {
                doOnlyDebugLogOutput = 0;        
            } 
        }
        catch (Throwable t)   {
            t.printStackTrace();
            System.out.println(t);
        }
        return doOnlyDebugLogOutput;       
    }
    
    public int TDSI_simplFilLog_get_doOnlyDebugLogOutput(){
        return doOnlyDebugLogOutput;     
    }
    
     
    
    // Wrapped-Methods for the class SpkIcebConn  
   public int TDSI_spkIceConn_doInitSpkIcebConnToCatalogLocal_1(String warehousePath, boolean doPrintAllConfValuesOfSparkSessionObject) {
       // fctNam is the label written into the log line for this wrapper.
       String fctNam = "TDSI_spkIceConn_doInitSpkIcebConnToCatalogLocal_1";    
        int chkVal = -7;
        // Clearing before the call means the error string read afterwards can only hold info
        // stored during this call, not left over from an earlier one.
        errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg();    
        chkVal = spkIceConn.doInitSpkIcebConnToCatalogLocal_1(warehousePath, doPrintAllConfValuesOfSparkSessionObject);
        // The argument 1 is passed as given to the error handler's formatter; its result is logged
        // whether or not the call succeeded.
        String tmpErrStrgVal = errHndlSpIce.getAsOneStringErrCodeFctNamMsg(1);
        // 0 counts as success; any other code, for example -3, is logged as ERROR with the code in
        // brackets, "[-3]", and then returned unchanged.
        if(chkVal == 0) {
            simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "OK", "["+chkVal+"]", tmpErrStrgVal);
        } else {
            simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", "["+chkVal+"]", tmpErrStrgVal); 
        }   
        return chkVal;
    }    
   /**
    * Same clear, call, read, log and return sequence as the previous wrapper, with the application
    * name and master added as inputs.
    */
   public int TDSI_spkIceConn_doInitSpkIcebConnToCatalogLocal_2(String appName, String masterID, String warehousePath) {
       String fctNam = "TDSI_spkIceConn_doInitSpkIcebConnToCatalogLocal_2";    
        int chkVal = -7;
        errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg();    
        chkVal = spkIceConn.doInitSpkIcebConnToCatalogLocal_2(appName, masterID, warehousePath); 
        String tmpErrStrgVal = errHndlSpIce.getAsOneStringErrCodeFctNamMsg(1);
        if(chkVal == 0) {
            simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "OK", "["+chkVal+"]", tmpErrStrgVal);
        } else {
            simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", "["+chkVal+"]", tmpErrStrgVal); 
        }   
        return chkVal;
    }    
   /**
    * Adds a catalog name to the initialisation; the logging follows the same OK/ERROR rule on a 0
    * result.
    */
   public int TDSI_spkIceConn_doInitSpkIcebConnToCatalog(String appName, String masterID, String warehousePath, String catalogName){
       String fctNam = "TDSI_spkIceConn_doInitSpkIcebConnToCatalog";
        int chkVal = -7;
        errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg();
        chkVal = spkIceConn.doInitSpkIcebConnToCatalog(appName, masterID, warehousePath, catalogName);
        String tmpErrStrgVal = errHndlSpIce.getAsOneStringErrCodeFctNamMsg(1);
        if(chkVal == 0) {
            simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "OK", "["+chkVal+"]", tmpErrStrgVal);
        } else {
            simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", "["+chkVal+"]", tmpErrStrgVal);
        }
        return chkVal;
    } 
   /**
    * The extended variant also forwards a core limit and an executor memory value in GB; neither
    * is checked here.
    */
   public int TDSI_spkIceConn_doInitSpkIcebConnToCatalogExtnd(String appName, String masterID, String warehousePath, String catalogName, int numOfMaxCores, int executMemInGB){
       String fctNam = "TDSI_spkIceConn_doInitSpkIcebConnToCatalogExtnd";
        int chkVal = -7;
        errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg();
        chkVal = spkIceConn.doInitSpkIcebConnToCatalogExtnd(appName, masterID, warehousePath, catalogName, numOfMaxCores,executMemInGB);
        String tmpErrStrgVal = errHndlSpIce.getAsOneStringErrCodeFctNamMsg(1);
        if(chkVal == 0) {
            simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "OK", "["+chkVal+"]", tmpErrStrgVal);
        } else {
            simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", "["+chkVal+"]", tmpErrStrgVal);
        }
        return chkVal;
    } 
   /**
    * Identical to the previous wrapper apart from the connection method it calls and its log
    * label.
    */
   public int TDSI_spkIceConn_doInitSpkIcebConnToCatalogExtnd2(String appName, String masterID, String warehousePath, String catalogName, int numOfMaxCores, int executMemInGB){
       String fctNam = "TDSI_spkIceConn_doInitSpkIcebConnToCatalogExtnd2";
        int chkVal = -7;
        errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg();
        chkVal = spkIceConn.doInitSpkIcebConnToCatalogExtnd2(appName, masterID, warehousePath, catalogName, numOfMaxCores,executMemInGB);
        String tmpErrStrgVal = errHndlSpIce.getAsOneStringErrCodeFctNamMsg(1);
        if(chkVal == 0) {
            simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "OK", "["+chkVal+"]", tmpErrStrgVal);
        } else {
            simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", "["+chkVal+"]", tmpErrStrgVal);
        }
        return chkVal;
    } 
   
   public int TDSI_spkIceConn_doInitSpkIcebConnToCatalogExtnd_B(int selector, String appName, String masterID, String warehousePath, String catalogName, int numOfMaxCores, int executMemInGB){
       String fctNam = "TDSI_spkIceConn_doInitSpkIcebConnToCatalogExtnd_B";
        int chkVal = -7;
        errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg();
        // Only selector 0 takes the plain extended init; any other value, including negatives,
        // goes to the inner variant, which is also given a fixed label string.
        if(selector == 0 ) {
            chkVal = spkIceConn.doInitSpkIcebConnToCatalogExtnd(appName, masterID, warehousePath, catalogName, numOfMaxCores,executMemInGB);
        } else {
            chkVal = spkIceConn.doInitSpkIcebConnToCatalogExtnd_Inner("doInitSpkIcebConnToCatalogExtnd_Inner [_B]" , appName, masterID, warehousePath, catalogName, numOfMaxCores,executMemInGB);
        }
        String tmpErrStrgVal = errHndlSpIce.getAsOneStringErrCodeFctNamMsg(1);
        if(chkVal == 0) {
            simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "OK", "["+chkVal+"]", tmpErrStrgVal);
        } else {
            simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", "["+chkVal+"]", tmpErrStrgVal);
        }
        return chkVal;
    }     
   /**
    * Stopping goes through the same clear, call, read and log sequence, so a failed stop appears
    * as an ERROR log line with its code.
    */
   public int TDSI_spkIceConn_stopOfSparkSessionAndJavaSparkContext(){
        int chkVal = -7;
        String fctNam = "TDSI_spkIceConn_stopOfSparkSessionAndJavaSparkContext";
        errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg();    
            chkVal = spkIceConn.stopOfSparkSessionAndJavaSparkContext();
        String tmpErrStrgVal = errHndlSpIce.getAsOneStringErrCodeFctNamMsg(1);
        if(chkVal == 0) {
            simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "OK", "["+chkVal+"]", tmpErrStrgVal);
        } else {
            simplFilLog.doArbitraryLogIfLogIsActive(fctNam, "ERROR", "["+chkVal+"]", tmpErrStrgVal);
        }
        return chkVal;
    }  
   /**
    * This getter does not clear the error info, unlike the neighbouring wrappers.
    */
   public String TDSI_spkIceConn_getString_warehousePathFromInit(){
        return spkIceConn.getString_warehousePathFromInit();
    }  
    /**
     * Clears the error info but, unlike the init wrappers, logs nothing and returns the connection
     * object's result unchanged.
     */
    public String TDSI_spkIceConn_get_ConfigParamVal_from_SparkSession(String theSparkSessionParameter){
        errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg();    
        return spkIceConn.get_ConfigParamVal_from_SparkSession(theSparkSessionParameter);
    }
   public void TDSI_spkIceConn_printAllConfValsOfSparkSession(){
       errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg();    
       spkIceConn.printAllConfValsOfSparkSession();    
    }
    
    
   /**
    * These three return the Spark objects held by the connection object, so callers work on the
    * same instances the wrappers here use.
    */
   public SparkSession TDSI_OnlyForJava_spkIceConn_getSparkSession(){
       return spkIceConn.getSparkSession();   
    }
   public JavaSparkContext TDSI_OnlyForJava_spkIceConn_getJavaSparkContext(){
       return spkIceConn.getJavaSparkContext();   
    }

   public SparkConf TDSI_OnlyForJava_spkIceConn_getSparkConf(){
       return spkIceConn.getSparkConf();   
   }
       
    
    
    // Wrapped-Methods for the class CommonClass - Section Head
    public int TDSI_comn_CheckPathExists(String pathToCheck){
       // The CommonClass wrappers all clear the error info first and then return the CommonClass
       // result unchanged.
       errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg();    
       return CmnCls.comn_CheckPathExists(pathToCheck);    
    }
    public int TDSI_comn_CheckFileExistsAndIsNoPath(String pathWithFileToCheck){
       errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg();    
       return CmnCls.comn_CheckFileExistsAndIsNoPath(pathWithFileToCheck);    
    }
    
    
    public int TDSI_comn_CheckStringCharsLettersNumbersUnderscore(String checkString){
       errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg();    
       return CmnCls.comn_CheckStringCharsLettersNumbersUnderscore(checkString);    
    }
    
    /**
     * optDelStrgIfNoLogDelimExists and maxNoOfStrgArrElmnts are forwarded as given; this wrapper
     * itself does no joining.
     */
    public String TDSI_comn_getDelimStringOfStringArrayForUse(String optDelStrgIfNoLogDelimExists,String[] theStringArr,int maxNoOfStrgArrElmnts){
       errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg();    
       return CmnCls.comn_getDelimStringOfStringArrayForUse(optDelStrgIfNoLogDelimExists, theStringArr, maxNoOfStrgArrElmnts);     
    }
    
   public int TDSI_comn_getLongestSubStringLenghtOfStringArr(String[] theStrgArr){
       errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg();    
       return CmnCls.comn_getLongestSubStringLenghtOfStringArr(theStrgArr);    
    }   
    
   /**
    * Returns the total length as text with a one-letter prefix saying which Java type can hold it:
    * "i" for 1..2147483647, "l" for 2147483648..Long.MAX_VALUE, and "b" for anything larger or for
    * a total of zero or less.
    */
   public String TDSI_comn_getBigIntegerSumOfAllSubStringLengthsOfStringArr(String[] theStrgArr){
       String strgRetVal = "";
       try {   
       errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg();    
       BigInteger theBigIntVal = CmnCls.comn_getBigIntegerSumOfAllSubStringLengthsOfStringArr(theStrgArr);
       // BigInteger.compareTo returns exactly -1, 0 or 1, which is why the tests below compare
       // against -1 with ==.
       BigInteger BigIntZeroVal = BigInteger.valueOf(0);
       BigInteger BigIntMaxPosInt = BigInteger.valueOf(2147483647);
       BigInteger BigIntMaxPosLong = BigInteger.valueOf(Long.MAX_VALUE);       
       // Each compare puts the limit on the left, so -1 means the sum is strictly greater than
       // that limit.
       int compareWithZero = BigIntZeroVal.compareTo(theBigIntVal);
       int compareWithMaxPosInt = BigIntMaxPosInt.compareTo(theBigIntVal);
       int compareWithMaxPosLong = BigIntMaxPosLong.compareTo(theBigIntVal);
       // compareTo method returns an int whose value is
       // (this < val ? -1 : (this == val ? 0 : 1)) , specifically:
       // i.e. for        (this < val     ==> -1        ) and
       // for             (this > val     ==> +1        ) and
       // for             (this == val    ==>  0        ) 
       if(compareWithZero == -1) {
           // BigIntZeroVal.compareTo(theBigIntVal) --> -1 (BigIntZeroVal < theBigIntVal)
           if(compareWithMaxPosInt == -1) {
               // BigIntMaxPosInt.compareTo(theBigIntVal) --> -1 (BigIntMaxPosInt < theBigIntVal)
               if(compareWithMaxPosLong == -1) {
                   // BigIntMaxPosLong.compareTo(theBigIntVal) --> -1 (BigIntMaxPosLong < theBigIntVal)
                   strgRetVal = "b" + theBigIntVal.toString();
               } else {
                  // BigIntMaxPosInt < theBigIntVal <= BigIntMaxPosLong  
                   strgRetVal = "l" + theBigIntVal.toString();                   
               }
               
           } else {
               // 0 < theBigIntVal <= BigIntMaxPosInt
              strgRetVal = "i" + theBigIntVal.toString();  
           }
           
       } else {
           // theBigIntVal <= 0
           strgRetVal = "b" + theBigIntVal.toString();       
       }
       } 
       catch (Throwable t) 
          {    
          t.printStackTrace();
          System.out.println(t);
          }
       // If anything in the try block throws, the stack trace is printed and the empty string is
       // returned.
       return strgRetVal; 
    }   
    
   /**
    * Same sum as the method above, but returned as a raw long with no prefix or range
    * classification.
    */
   public long TDSI_comn_getLongSumOfAllSubStringLengthsOfStringArr(String[] theStrgArr){
       errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg();    
       return CmnCls.comn_getLongSumOfAllSubStringLengthsOfStringArr(theStrgArr);    
   }
    
    
    /**
     * Unlike its neighbours this neither clears the error info nor calls a helper; a null array
     * throws a NullPointerException here.
     */
    public int TDSI_comn_GetNumberOfArrayElementsInIntArray(int[] theIntArray){
       return theIntArray.length;
      
    }
    
    /**
     * doInfoPrint is forwarded unchanged; the version string comes entirely from CommonClass.
     */
    public String TDSI_comn_GetStringSparkVersionViaSparkSqlCommandLine(int doInfoPrint){
      errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg();    
      return CmnCls.comn_GetStringSparkVersionViaSparkSqlCommandLine(doInfoPrint);
     }     
   
    
    /**
     * Same forwarding as the previous wrapper, but to the reduced version-string method.
     */
    public String TDSI_comn_GetReduxStringSparkVersionViaSparkSqlCommandLine(int doInfoPrint){
      errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg();  
      return CmnCls.comn_GetReduxStringSparkVersionViaSparkSqlCommandLine(doInfoPrint);
     }     
    
    
    // Wrapped-Methods for the class CommonClass - Section Foot
    
    
    
    // Wrapped-Methods for the class DatFramClass - Section Head
    
    public int TDSI_doDF_CreateTableSchemaWithComments_ForTabCreateAndInsert(String[] colNams, String[] colDatTyps,String[] colModi,String[] colComnts,int doInfoPrint){
      // The schema builders, schema getter, table creation and insert all go through the single
      // DaFrCls instance, so any state it keeps between these calls is shared by them.
      errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg(); 
      return DaFrCls.doDF_CreateTableSchemaWithComments_ForTabCreateAndInsert(colNams, colDatTyps, colModi, colComnts, doInfoPrint);
     }  
    /**
     * Same as the previous wrapper without the column-comment array; the column arrays are
     * forwarded unchecked.
     */
    public int TDSI_doDF_CreateTableSchemaNoComments_ForTabCreateAndInsert(String[] colNams, String[] colDatTyps,String[] colModi,int doInfoPrint){
      errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg();    
      return DaFrCls.doDF_CreateTableSchemaNoComments_ForTabCreateAndInsert(colNams, colDatTyps, colModi, doInfoPrint);
     }  
    /**
     * The schema string comes from DaFrCls, so it reflects whatever that instance holds at the
     * time of the call.
     */
    public String TDSI_doDF_GetInternalStoredTableSchemaAsString(int doInfoPrint){
      errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg();    
      return DaFrCls.doDF_GetInternalStoredTableSchemaAsString(doInfoPrint);
     }  
    /**
     * Returns the DataFrame class's count of data type recognition errors after clearing the error
     * info.
     */
    public int TDSI_doDF_get_numbOfDataTypReconitionErrs(){
       errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg();    
       return DaFrCls.get_numbOfDataTypReconitionErrs();
    }
    
    /**
     * Catalog, database and table names are forwarded as given; this wrapper does not validate
     * them.
     */
    public int TDSI_doDF_CreateTable_via_EmptyDataFrame(String catalogName, String datBasNam, String tablNam, int doInfoPrint ){
       errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg();    
       return DaFrCls.doDF_CreateTable_via_EmptyDataFrame(catalogName, datBasNam, tablNam, doInfoPrint);
    }
    
    
    /**
     * Column names, types and the flat value array are forwarded together; localLogLevel and
     * doInfoPrint are passed through for DaFrCls to use.
     */
    public int TDSI_doDF_InsertValuesInTable(String catalogName,String databaseName, String tableName, String[] colNams, String[] colDatTyps, String[] allValsStrgArr, int localLogLevel, int doInfoPrint){
       errHndlSpIce.clearAllErrInfs_ErrCodeFctNamMsg();    
       return DaFrCls.doDF_InsertValuesInTable(catalogName,databaseName, tableName, colNams, colDatTyps, allValsStrgArr, localLogLevel, doInfoPrint);
     }  


    
    // Wrapped-Methods for the class DatFramClass - Section Foot
    
}
