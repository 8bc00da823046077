/*
 * Holds the properties file path, the property keys read from that file, and the extension that
 * marks person files.
 */
package edu.gatech.icegt.guesswho;

public interface GuessWhoGameConstants
{
	String PROP_FILE_LOCATION = "./guesswhoapp.properties";
	String NO_PIC_FILE_PROP = "no_pic_file";
	String NO_MATCH_FILE = "no_match_file";
	String PERSON_FILES_DIR = "person_files_dir";
	String PERSON_IMAGES_DIR = "person_images_dir";
	String PERSON_FILE_EXT = ".gw";
}
