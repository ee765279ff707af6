/*
 * Holds one team's members for a game under a player cap. Members are kept without duplicates, and
 * the cap decides when the team counts as full or valid.
 */
package de.valremex.teambattle.api.game;

import de.valremex.api.Content;
import de.valremex.teambattle.api.player.TeamBattlePlayer;

import java.util.ArrayList;
import java.util.List;

public class TeamBattleGameTeam extends Content<TeamBattleGame>{

	/**
	 * getMemberList returns this list itself, so changes made through it bypass the duplicate
	 * check in addMember.
	 */
	private List<TeamBattlePlayer> memberList = new ArrayList<>();
	private int maxPlayers;
	
	public TeamBattleGameTeam(TeamBattleGame teamBattleGame, int maxPlayers) {
		super(teamBattleGame);
		
		this.maxPlayers = maxPlayers;
	}
	
	public List<TeamBattlePlayer> getMemberList(){
		return this.memberList;
	}
	
	public int getMaxPlayers(){
		return this.maxPlayers;
	}
	
	public int size(){
		return this.memberList.size();
	}
	
	public void addMember(TeamBattlePlayer player){
		if(!memberList.contains(player)){
			memberList.add(player);
		}
	}
	
	public void removeMember(TeamBattlePlayer player){
		if(memberList.contains(player)){
			memberList.remove(player);
			
		}
		
	}
	
	public boolean isFull(){
		if(memberList.size() >= maxPlayers){
			return true;
		}
		
		return false;
	}
	
	public boolean isEmpty(){
		return memberList.isEmpty();
	}
	
	/**
	 * Valid means at least maxPlayers members, all of them online. For example, a cap of 2 with
	 * two online players gives true; one offline player or a single member gives false. An
	 * exception thrown while checking also yields false.
	 */
	public boolean isValid(){
		try{
			if(!(memberList.size() < maxPlayers)){
				
				for(TeamBattlePlayer player : memberList){
					if(!player.getBukkitOfflinePlayer().isOnline()){
						return false;
					}
				}
				
			} else{
				return false;
			}
			
			return true;
		} catch(Exception ex){
			return false;
		}
	}
	
	public void setMaxPlayers(int value){
		this.maxPlayers = value;
	}
	
}
