package com.fenrelia;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Locale;

public class TransferDataSnowflake 
{

  	private int doOnlyDebugLogOutput;

	private ErrHndlg errFctNamCodeMsg = new ErrHndlg();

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

				String tFLDl = this.getSimplFileLogDelim();
				String forLogTargetDbSchemaTable = "" + theTargetDatabase + tFLDl + "" + theTargetSchema + tFLDl + "" + theTargetTable + "";
				
				String[] targetTableDataTyps = this.generateCreateTablDataTypeStrgArray(tabColNams, colDatTyp, colDatTypExp);
				String tmpInfString = "";
				tmpInfString = tmpInfString + 
				"No.-Of-Data/ColNams/ColDatTyp/ColDatTypExp/TargDatTyps" + tFLDl + 
				"" + allData.length + "/" + tabColNams.length + "/" + colDatTyp.length + "/" + colDatTypExp.length + tFLDl + 
				"" + targetTableDataTyps.length + tFLDl;
				
				tmpInfString = tmpInfString + "DB/Schem/Tabl" + tFLDl + "" + theTargetDatabase + "/" + theTargetSchema + "/" + theTargetTable + tFLDl;
				tmpInfString = tmpInfString + "Col-Nams" + tFLDl + String.join(tFLDl, tabColNams) + tFLDl;
				tmpInfString = tmpInfString + "Col-DaTy" + tFLDl + String.join(tFLDl, colDatTyp) + tFLDl;
				tmpInfString = tmpInfString + "Col-DaTyEx" + tFLDl + String.join(tFLDl, colDatTypExp) + tFLDl;
				tmpInfString = tmpInfString + "TargTablDataTyps" + tFLDl + String.join(tFLDl, targetTableDataTyps);
				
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
		                		if (allData[allCnt].charAt(0) == (char) 1)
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
		              String tmpStrg1 = "creation of 'PreparedStatement' not possible" + tFLDl;
		              tmpStrg1 = tmpStrg1 + allData.length + tFLDl + tabColNams.length + tFLDl;
		              this.errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg, iRetVal, "ERROR\t" + tmpStrg1);
		              this.doSimplFileLogMsgIfLogActive(methodNameStrg, "ERROR", tmpStrg1);	
    						}

    						pstmt.close(); 
                stmt.close();			           
		            
		            iRetVal = 0;
                long endTimeSub = System.nanoTime();
                double duration = ((double) (endTimeSub - startTimeSub)) / 1000000000.0;

                String tmpStrg1 = "data transmission done in [sec.]" + tFLDl;

                tmpStrg1 = tmpStrg1 + (duration) + tFLDl;
					      tmpStrg1 = tmpStrg1 + "no.-of-elements-in-AllData" + tFLDl;
					      tmpStrg1 = tmpStrg1 + Integer.toString(allCnt) + tFLDl;
					      tmpStrg1 = tmpStrg1 + "no.-of-bytes-in-AllData" + tFLDl;
					      tmpStrg1 = tmpStrg1 + Long.toString(numbOfBytesInAllData);
		            this.errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg, iRetVal, "OK\t" + tmpStrg1);
		            this.doSimplFileLogMsgIfLogActive(methodNameStrg, "OK", tmpStrg1);
	              
				      }
				      else
				      {
		            iRetVal = -50;
		            
		            String tmpStrg1 = "number of data in 'allData' is not a multiple of number of number of columns" + tFLDl;
		            tmpStrg1 = tmpStrg1 + allData.length + tFLDl + tabColNams.length + tFLDl;
		            tmpStrg1 = tmpStrg1 + "div" + tFLDl + (allData.length / tabColNams.length) + tFLDl;
		            tmpStrg1 = tmpStrg1 + "mod" + tFLDl + (allData.length % tabColNams.length) + tFLDl;
		            this.errFctNamCodeMsg.setErrFctNamCodeMsg(methodNameStrg, iRetVal, "ERROR\t" + tmpStrg1);
		            this.doSimplFileLogMsgIfLogActive(methodNameStrg, "ERROR", tmpStrg1);
				      }
			      }
			      else
			      {
	            iRetVal = -40;
	            String tmpStrg1 = "basic condition violated (lenghts OK?)" + tFLDl;
	            tmpStrg1 = tmpStrg1 + "schema-name" + tFLDl + theTargetSchema.length() + tFLDl;
	            tmpStrg1 = tmpStrg1 + "table-name" + tFLDl + theTargetTable.length() + tFLDl;
	            tmpStrg1 = tmpStrg1 + "number-of-col.nams" + tFLDl + tabColNams.length + tFLDl;
	            tmpStrg1 = tmpStrg1 + "number-of-allData" + tFLDl + allData.length + tFLDl;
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
		          					if (allData[allCnt].charAt(0) == (char) 1)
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

	              String tmpStrg1 = "DO OLNY DEBUG LOG" + tFLDl + "data transmission done in [sec.]" + tFLDl;

	              tmpStrg1 = tmpStrg1 + (duration) + tFLDl;
					      tmpStrg1 = tmpStrg1 + "no.-of-done-rows " + tFLDl + numbOfRowsCntr + tFLDl;
					      tmpStrg1 = tmpStrg1 + "no.-of-elements-in-AllData" + tFLDl;
					      tmpStrg1 = tmpStrg1 + Integer.toString(allCnt) + tFLDl;
					      tmpStrg1 = tmpStrg1 + "no.-of-bytes-in-AllData" + tFLDl;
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
	            String tmpStrg1 = "basic condition violated (lenghts OK?)" + tFLDl;
	            tmpStrg1 = tmpStrg1 + "schema-name" + tFLDl + theTargetSchema.length() + tFLDl;
	            tmpStrg1 = tmpStrg1 + "table-name" + tFLDl + theTargetTable.length() + tFLDl;
	            tmpStrg1 = tmpStrg1 + "number-of-col.nams" + tFLDl + tabColNams.length + tFLDl;
	            tmpStrg1 = tmpStrg1 + "number-of-allData" + tFLDl + allData.length + tFLDl;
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
