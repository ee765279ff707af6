package de.valremex.teambattle.manager;

import de.valremex.api.Manager;
import de.valremex.api.tool.Tool;
import de.valremex.teambattle.TeamBattle;
import de.valremex.teambattle.api.arena.TeamBattleArena;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

public class TeamBattleArenaManager extends Manager<TeamBattleArena, TeamBattle>{

	public TeamBattleArenaManager(TeamBattle teamBattle) {
		super(teamBattle);
		addSavedArenas();
	}
	
	/**
	 * 
	 * @return Gibt eine Liste von frei-verfügbaren Arenen zurück.
	 */
	public List<TeamBattleArena> getAvailableArenas(){
		List<TeamBattleArena> list = new ArrayList<>();
		
		for(TeamBattleArena arena : getList()){
			if(!arena.inUse()){
				list.add(arena);
			}
		}
		
		return list;
	}
	
	/**
	 * 
	 * @return Gibt die nächste frei-verfügbare Arena zurück. Wenn keine Arena frei ist, gibt es null zurück.
	 */
	public TeamBattleArena getNextAvailableArena(){
		for(TeamBattleArena arena : getList()){
			if(!arena.inUse()){
				return arena;
			}
		}
		return null;
	}
	
	/**
	 * 
	 * @return Gibt zurück, ob es eine Frei-verfügbare Arena gibt.
	 */
	public boolean hasAvailableArena(){
		return getNextAvailableArena() == null ? false : true;
	}
	
	/**
	 * 
	 * @param String name Der Name der Arena, die wiedergegeben werden soll.
	 * 
	 * @return Gibt die TeamBattleArena mit dem gegebenen Namen.
	 */
	public TeamBattleArena getArena(String name){
		for(TeamBattleArena arena : getList()){
			if(arena.getName().equalsIgnoreCase(name)){
				return arena;
			}
		}
		return null;
	}
	
	/**
	 * 
	 * @param String name Der Name der hinzuzufügenden Arena.
	 */
	public void addArena(String name){
		if(getArena(name) == null){
			TeamBattleArena arena = new TeamBattleArena(getContent(), name);
			add(arena);
			if(getContent().getSettings().isDebug()){
				getContent().getPlugin().getLogger().log(Level.INFO, "[Debug] Arena added. Arena name: "+arena.getName());
			}
		}
		
	}
	
	/**
	 * 
	 * @param String name Der Name der zu entfernenden Arena.
	 */
	public void removeArena(String name){
		if(getArena(name) != null){
			getArena(name).getSettings().getFileContent().getFile().delete();
			remove(getArena(name));
			if(getContent().getSettings().isDebug()){
				getContent().getPlugin().getLogger().log(Level.INFO, "[Debug] Arena removed. Arena name: "+name);
			}
		}
		
	}
	
	private void addSavedArenas(){
		
		File arenaOrdner = new File("plugins/"+getContent().getPlugin().getName()+"/Arenas/");
		File defaultFile = new File("plugins/"+getContent().getPlugin().getName()+"/Arenas/", "Default.yml");
		
		if(!arenaOrdner.exists()){
			arenaOrdner.mkdirs();
			
			try {
				defaultFile.createNewFile();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		} else {
			if(arenaOrdner.listFiles().length == 0){
				try {
					defaultFile.createNewFile();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
		for(File arenaFile : arenaOrdner.listFiles()){

			if(!arenaFile.isDirectory()){
				addArena(Tool.getNameWithoutExtension(arenaFile.getName()));
			}
			
		}
		
	}

}
