/*
 * Builds an export package for the filtered search results. The package folder comes from the CLI
 * export path, or else is named from a timestamp. For each result, the object and, depending on
 * the dependency mode, its referenced or related objects are gathered into relatedObjects. Then
 * every name gathered so far is searched. In commit mode each one is exported to a temp file and
 * compared by MD5 with any existing export file before it is kept or replaced. The broker, the
 * package folder and the relatedObjects map are shared across all items.
 */
package com.norvoria.actions;

import com.norvoria.objects.ObjectBroker;
import com.norvoria.specifics.ExportImportUtils;
import com.norvoria.specifics.FilterList;
import com.norvoria.specifics.ObjectRelations;
import com.norvoria.specifics.ProcessSpecificCLI;
import com.uc4.api.SearchResultItem;
import com.uc4.api.UC4ObjectName;
import com.uc4.api.objects.UC4Object;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactoryConfigurationError;

import org.xml.sax.SAXException;

public class ExportObjects {
	
	/**
	 * Suffix for export files, which are named as the object type, an underscore, the object name
	 * and this suffix.
	 */
	private static String RootFileName = ".xml";
	private static String PckRootName = "PCK_";
	private static String TempExtension = ".tmp";
	
	//FULL DEP: a collection containing all objects that will end up in the export package.
	HashMap<String, String> relatedObjects = new HashMap<String, String>();
	
	ObjectBroker BROKER = null;
	
	File PackageFolder = null;
	
	String SanitizedPathToExportPackage = "";
	
	/**
	 * Fixed once per instance, so the default folder name stays the same for the whole run.
	 */
	String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss-SSS").format(new Date());
	
	public ExportObjects(ProcessSpecificCLI processSpecific,ObjectBroker Objbroker, FilterList filterList) throws IOException, ParserConfigurationException, SAXException {
		
		this.BROKER = Objbroker;
		
		if (ProcessSpecificCLI.E_EXPORT_TO_FOLDER != null &&
			!ProcessSpecificCLI.E_EXPORT_TO_FOLDER.equals("")) {
			
			String PathToExportPackage = ProcessSpecificCLI.E_EXPORT_TO_FOLDER;
			// Backslashes become forward slashes, so "C:\exp" becomes "C:/exp" and matches the "/"
			// used to join export file paths.
			SanitizedPathToExportPackage = PathToExportPackage.replace("\\", "/");
			PackageFolder = new File(SanitizedPathToExportPackage);
		}
		else{
			// With no export folder given, the folder is PCK_ followed by the timestamp, in the
			// working directory.
			String PackageFolderName = PckRootName+timeStamp;
			PackageFolder= new File(PackageFolderName);
			
		}
    	
    	// The folder is only created in commit mode; otherwise the run just prints what it would
    	// export. mkdir creates only the last path level.
    	if (ProcessSpecificCLI.COMMIT){
    		PackageFolder.mkdir();
    	}
    	
		
		// Checksum comparison against existing export files.
		boolean CheckMD5 = ProcessSpecificCLI.E_CHECK_MANIFEST;
		
		for (int i = 0; i < filterList.FilteredList.size(); i++) {
			
			SearchResultItem item = filterList.FilteredList.get(i);
			
	    	System.out.println("   %% => Object Marked For Export: ["+item.getObjectType()+" | "+item.getName()+" | "+item.getTitle()+" | "+item.getFolder()+"]");
	    	
	    	// Objects are keyed by name, so an object selected twice or also found as a dependency
	    	// is stored once.
	    	addObject(item.getName());
	    	
	        //No dependency resolution
	        if (ProcessSpecificCLI.E_GET_DEPENDENCIES == 0) {
	            System.out.println("   \t %% No Dependency Resolution.");
	        } 
	        
	        //Superficial dependency resolution
	        if (ProcessSpecificCLI.E_GET_DEPENDENCIES == 1) {
	            System.out.println("   \t %% Superficial Dependency Resolution.");
	            // Mode 1 adds only the objects the item references directly, each through
	            // addObject.
	            ArrayList<UC4ObjectName> array = 
	               Objbroker.exports.getReferencedObjects(item.getName());
	            for (int d = 0; d < array.size(); d++) {
	            	addObject(array.get(d).getName());
	            }
	        }
	
	        //Full dependency resolution
	        if (ProcessSpecificCLI.E_GET_DEPENDENCIES == 2) {
	            System.out.println("   \t %% Full Dependency Resolution.");
	            // Mode 2 merges the full relation map; putAll replaces the type stored for any
	            // name already present.
	            ObjectRelations rel = new ObjectRelations(Objbroker, item.getName(), true);
	            System.out.println("\t %% Total Dependent Objects: "+rel.relatedObjects.size());
	            relatedObjects.putAll(rel.relatedObjects);
	        }

    		//Export Object One at a time.
	        File expFile = null;
    		String CompletePathToExportFile = "";
    		String NEWmd5 = "";
    		String OLDmd5 = "";
    		String FolderShort = "";
    		boolean FileExists = false;

			// The map keeps growing across items, so names gathered for earlier items are searched
			// and exported again on each later pass.
			for (String ObjName : relatedObjects.keySet()) {
				//Get Object.
				List<SearchResultItem> items = Objbroker.searches.searchObjectExcludeFolders(ObjName);
				// A name with no search hit is reported and skipped; only the first hit is used
				// otherwise.
				if (items.size() == 0){
					System.out.println("   \t !! => Dependent Object Missing (no longer exists?): ["+ObjName+"]");
				}
				else {
					System.out.println("   \t %% => Object Found: ["+items.get(0).getObjectType()+" | "+items.get(0).getName()+" | "+items.get(0).getTitle()+"]");
					//Form Name of Export File .XML.
					expFile = new File(items.get(0).getObjectType()+"_"+items.get(0).getName()+ RootFileName);
					//Form Path for Export File.
					CompletePathToExportFile =PackageFolder.getAbsolutePath()+"/"+expFile.getName();
					if (ProcessSpecificCLI.COMMIT){
			    	    //Hide Messages.
			            Objbroker.exports.hideMessages();
    	    	        //Export the object to a temp file.
						try {
							// Exporting to the .tmp path keeps the current XML intact until the
							// checksums are compared.
							Objbroker.exports.exportObjectAndAddFolder(items.get(0), CompletePathToExportFile+TempExtension);
						} catch (TransformerFactoryConfigurationError | TransformerException e) {
							// No file to compare or rename: the existing export file stays.
							System.out.println("   \t !! => Export Failed: ["+ObjName+"] "+e);
							continue;
						}
						//Get MD5
						NEWmd5 = ExportImportUtils.getMD5Checksum(CompletePathToExportFile+TempExtension);
						//Check if checksums are same
						FileExists = new File(CompletePathToExportFile).exists();
						if (FileExists){
							// With no existing file, OLDmd5 is empty and the overwrite branch
							// below is taken even when checksum checking is on.
							OLDmd5 = ExportImportUtils.getMD5Checksum(CompletePathToExportFile);
						}
						else{
							OLDmd5 = "";
						}
						// Checksum mode: equal checksums keep the old file and drop the temp file;
						// different ones replace the old file with the temp file.
						if (CheckMD5 && FileExists) {
        			        if (OLDmd5.equals(NEWmd5)){
        			        	//DO NOTHING.
        			        	System.out.println("\t %% Object File has same checksum. Skipping.");
        			        	//just remove file..
			        			File tmpFile = new File(CompletePathToExportFile + TempExtension);
        					    tmpFile.delete();
        			        }
        			        else{
        			        	//REWRITE
        			        	System.out.println("\t %% Object File has different checksum. Writing Modification.");
	        					//Create a new File Object for the temp
			        			File tmpFile = new File(CompletePathToExportFile + TempExtension);
	        					//Create a new File Object for the old
		        			    File oldFile = new File(CompletePathToExportFile);
        						System.out.println("\t %% Export Done.");
	        			        //First delete old file
		        			    oldFile.delete();
		        			    //Then rename the tmp to xml.
		        			    tmpFile.renameTo(new File(CompletePathToExportFile));
		        			    // After a successful rename the temp path no longer exists, so
		        			    // this delete only removes a temp file that could not be renamed.
		        			    tmpFile.delete();
        			        }
			        	}
			        	else{	//Overwrite always

	        			    File oldFile = new File(CompletePathToExportFile);
	        			    // The old file is removed first because renameTo onto an existing
	        			    // target can fail on some platforms.
	        			    if (oldFile.exists()) oldFile.delete();
        					System.out.println("\t %% Export Done.");
	        			    File tmpFile = new File(CompletePathToExportFile + TempExtension);
	        			    tmpFile.renameTo(new File(CompletePathToExportFile));
	        			    tmpFile.delete();
        					FolderShort = items.get(0).getFolder().substring(4);
        			        
			        	}
					}
				}
			}
		}
	}
	
	/**
	 * Opens the object only to read its type. On IOException the trace is printed and the name is
	 * not added to the map.
	 */
	private void addObject(String objectName) {
	    UC4Object object = null;
	    try {
	        object = BROKER.common.openObject(objectName, true);
	    } catch (IOException ex) {
	        ex.printStackTrace();
	    }
	    if (object != null) {
	        relatedObjects.put(objectName, object.getType());
	        try {
	            // Closed after reading the type so the open object is not left held through the
	            // broker.
	            BROKER.common.closeObject(object);
	        } catch (IOException e) {
	            e.printStackTrace();
	        }
	    }
   }
}
