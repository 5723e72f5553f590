package com.norvoria.actions;

import com.norvoria.objects.ObjectBroker;
import com.norvoria.specifics.ProcessSpecificCLI;
import com.norvoria.std.StdCodes;
import com.norvoria.utils.XMLUtils;
import com.uc4.api.objects.IFolder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactoryConfigurationError;

import org.xml.sax.SAXException;

public class ImportObjects {
	
	private static String RootFileName = ".xml";
	private static String PckRootName = "PCK_";
	private static String TempExtension = ".tmp";

	public ImportObjects(ProcessSpecificCLI processSpecific,ObjectBroker Objbroker) throws IOException, SAXException, ParserConfigurationException, TransformerFactoryConfigurationError, TransformerException {
    	
    	//Check if the folder exists.
    	String importFolder = ProcessSpecificCLI.E_FOLDER_PATH;
    	File f = new File(importFolder); 
    	//does it exist?
    	if (!f.exists()) {
    		// A missing path or a path that is not a directory ends the process with code 99
    		// before any file is read.
    		System.out.println("\t -- Error: Folder Does Not Seem To Exist, Please Check Path: "+importFolder);
    		System.exit(99);
    	}
    	//is it a folder?
    	if (!f.isDirectory()) {
    		System.out.println("\t -- Error: Path Given Does Not Seem To Be A Directory: "+importFolder);
    		System.exit(99);
    	}    	

    	//Get list of files from folder.
    	ArrayList<File> files = new ArrayList<File>(Arrays.asList(f.listFiles()));
    	
    	
    	//Rollback Checker Mode
        if (ProcessSpecificCLI.E_ROLLBACK_IMPORT){
            
        	System.out.println("\n"+" \t %% START of ROLLBACK OPERATION.");

        	for (int d = 0; d < files.size(); d++ ){
        	}
        	System.out.println(" \t %% END of ROLLBACK OPERATION.");
        	System.exit(StdCodes.RETURNCODE_OK);
        }
    	
    	// In structure mode all folders are created before any import, so each object's
    	// destination folder can be looked up when it is imported.
    	if (ProcessSpecificCLI.E_IMPORT_FOLDER_STRUCTURE){
        	//If import folders structure is on.
        	//Get Unique List of Folders.
        	List<String> UniquePaths = new ArrayList<String>();
        	//Scan files marked for import, From "files" archive list
        	for (int d = 0; d < files.size(); d++ ){
	    	    		if (!files.get(d).getName().endsWith(RootFileName)) { continue; }
	    	    		String path = XMLUtils.getFolderFromXMLFile(files.get(d));
	    	    		if (!UniquePaths.contains(path)) {
	    	    			UniquePaths.add(path);
	    	    		}
        	}
        	
        	//Create all folders first, from shallow to deeper folders.
        	System.out.println("\t %% Creating All Missing Folders (existing ones are skipped): ");
        	
        	for (int j = 0; j < UniquePaths.size(); j++ ){

    	    	// The folder path read from the XML is appended directly to the client name. For
    	    	// example, client 100 with path /A/B is looked up as 100/A/B.
    	    	String PathToTest= Objbroker.clients.getCurrentClient().getName()+UniquePaths.get(j).trim();
    	    	
    	    	IFolder PreEx = Objbroker.folders.getFolderByFullPathName(PathToTest);
    	    	
    	    	if (PreEx == null){
    	    		// Splitting "/A/B" gives "", "A", "B". The loop therefore starts at index 1,
    	    		// and that first folder is created under the root folder.
    	    		String [] FoldersInPath = UniquePaths.get(j).split("/");
    	    		
    	    		String Base = Objbroker.clients.getCurrentClient().getName();
    	    		for (int idx = 1; idx < FoldersInPath.length ; idx ++ ){
        	    		boolean res = false;
	    	    		if (idx == 1){
		    	    		String FolderName = FoldersInPath[idx];
			    			// A "<No Folder>" segment is not created, but it is still appended to
			    			// Base.
			    			if (ProcessSpecificCLI.COMMIT && ! FolderName.equals("<No Folder>")) 
			    	    		res = Objbroker.folders.createFolderSilently(FoldersInPath[idx], Objbroker.folders.getRootFolder());
			    			Base = Base +"/" + FoldersInPath[idx]; 
	    	    		}
	    	    		else{
		    	    		//CREATE FOLDER IN Base.
		    	    		String FolderName = FoldersInPath[idx];
			    			if (ProcessSpecificCLI.COMMIT && ! FolderName.equals("<No Folder>")) 
			    	    		res = Objbroker.folders.createFolderSilently(FoldersInPath[idx], Objbroker.folders.getFolderByFullPathName(Base));
			    			Base = Base +"/" + FoldersInPath[idx]; 
	    	    		}
	    	    		// res stays false outside commit mode, so a dry run prints no created
	    	    		// folders.
	    	    		if (res) System.out.println(" \t %% Missing Folder Created: "+Base);
		    		}
    	    	}
    	    	else{
	    	    	System.out.println("\t %% Folder: "+PathToTest+" Already Exists. Skipping.");
    	    	}
        	}
        	
        	//All folders created (existing ones are skipped).
        	//Import all files in their destination folders.
	    	//Scan files marked for import, From "files" archive list
	    	for (int d = 0; d < files.size(); d++ ){
	    	    	if (!files.get(d).getName().endsWith(RootFileName)) { continue; }
	        		File XmlFile = files.get(d);
	    	    		String path = XMLUtils.getFolderFromXMLFile(files.get(d));
	    	    		//Strip Folder from File.
	    	    		File tempFile = XMLUtils.stripFolderFromXmlFile(XmlFile.getAbsolutePath());
	    	    		System.out.println(" \t %% Importing Object From File: "+tempFile.getAbsolutePath()+" In Client: "+Objbroker.clients.getCurrentClient().getName());
	    	    		if (ProcessSpecificCLI.COMMIT){
	    	    			//Look up the destination folder.
			    	    	IFolder ImportFolder = Objbroker.folders.getFolderByFullPathName(Objbroker.clients.getCurrentClient().getName()+path);
			    	    	// E_OVERWRITE is passed for both overwrite flags of the import.
			    	    	Objbroker.imports.importObjects(tempFile.getAbsolutePath(), ImportFolder, ProcessSpecificCLI.E_OVERWRITE, ProcessSpecificCLI.E_OVERWRITE);
	    	    		}
	    	    		tempFile.delete();
	    	}
	    	
	    	// Returning here keeps the single-folder import below from also running.
	    	return;
    	}
    	
    	//Single Folder Specific Import, with no folder structure replication.
    	
    	//Look up the destination folder.
    	IFolder folder = Objbroker.folders.getFolderByName(ProcessSpecificCLI.E_FOLDER_DESTINATION);
    	//Scan files marked for import, From "files" archive list
    	for (int i = 0; i < files.size(); i++ ){
    		if (files.get(i).getName().endsWith(RootFileName)){
    	    		//Strip Folder from File.
    	    		File tempFile = XMLUtils.stripFolderFromXmlFile(files.get(i).getAbsolutePath());
			    	System.out.println("   %% => File Marked For Import: ["+tempFile.getAbsolutePath()+" | "+folder.fullPath()+"]");
			    	if (ProcessSpecificCLI.COMMIT){
						Objbroker.imports.importObjects(tempFile.getAbsolutePath(), folder, ProcessSpecificCLI.E_OVERWRITE, ProcessSpecificCLI.E_OVERWRITE);
			    	}
			    	tempFile.delete();
    		}
    	}
    	
	}
}
