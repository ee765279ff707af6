/*
 * Holds the loaded TeamBattleKit objects in the inherited Manager list, looked up by name ignoring
 * case. The constructor scans the plugin's Kits folder, first creating an empty Default.yml when
 * the folder is missing or empty. It then registers one kit per non-directory file, named by
 * Tool.getNameWithoutExtension. removeKit also deletes the kit's file.
 */
package de.valremex.teambattle.manager;

import de.valremex.api.Manager;
import de.valremex.api.tool.Tool;
import de.valremex.teambattle.TeamBattle;
import de.valremex.teambattle.api.kit.TeamBattleKit;

import java.io.File;
import java.util.logging.Level;

public class TeamBattleKitManager extends Manager<TeamBattleKit, TeamBattle>{

	public TeamBattleKitManager(TeamBattle teamBattle) {
		super(teamBattle);
		addSavedKits();
	}
	
	/**
	 * 
	 * @param String name Der Name des Kits, welches wiedergegeben werden soll
	 * 
	 * @return Gibt das TeamBattleKit, mit dem inputed-Namen, wieder.
	 */
	public TeamBattleKit getKit(String name){
		// Linear scan that returns the first kit whose name matches ignoring case, so "default"
		// finds "Default". It returns null when nothing matches.
		for(TeamBattleKit kit : getList()){
			if(kit.getName().equalsIgnoreCase(name)){
				return kit;
			}
		}
		return null;
	}
	
	/**
	 * 
	 * @param TeamBattleKit kit Das TeamBattleKit, welches hinzugefügt werden soll
	 */
	public void addKit(TeamBattleKit kit){
		// Names are compared ignoring case. A later kit with a duplicate name is dropped without
		// notice, and the first one stays.
		if(getKit(kit.getName()) == null){
			add(kit);
			if(getContent().getSettings().isDebug()){
				getContent().getPlugin().getLogger().log(Level.INFO, "[Debug] Kit added. Kit name: '"+kit.getName()+"'.");
			}
		}
	}
	
	/**
	 * 
	 * @param String name Der Name des zu entfernenden Kits
	 */
	public void removeKit(String name){
		if(getKit(name) != null){
			// The file is deleted as well as the list entry, so the next folder scan at
			// construction does not load the kit again.
			getKit(name).getSettings().getFileContent().getFile().delete();
			remove(getKit(name));
			if(getContent().getSettings().isDebug()){
				getContent().getPlugin().getLogger().log(Level.INFO, "[Debug] Kit removed. Kit name: '"+name+"'.");
			}
		}
	}
	
	private void addSavedKits(){
		File kitOrdner = new File("plugins/"+getContent().getPlugin().getName()+"/Kits/");
		File defaultFile = new File("plugins/"+getContent().getPlugin().getName()+"/Kits/", "Default.yml");
				
		if(!kitOrdner.exists()){
			kitOrdner.mkdirs();
			
			try {
				defaultFile.createNewFile();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		} else {
			// An existing folder with no entries also gets Default.yml. A folder holding only
			// subdirectories does not, and then yields no kits.
			if(kitOrdner.listFiles().length == 0){
				try {
					defaultFile.createNewFile();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
		for(File kitFile : kitOrdner.listFiles()){

			if(!kitFile.isDirectory()){
				addKit(new TeamBattleKit(getContent(), Tool.getNameWithoutExtension(kitFile.getName())));
			}
			
		}
	}

}
