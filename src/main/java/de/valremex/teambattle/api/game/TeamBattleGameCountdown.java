/*
 * Drives one game through its phases as a Runnable: each run() call is one tick that refreshes
 * potion effects, updates compass targets while in game, and then advances the current phase by
 * one step. WAITING moves to LOADING once the game is full. LOADING, CIRCLE, INGAME and END each
 * show their timer as the players' level and count it down to 0 before switching to the next
 * status. If a team is empty during LOADING, CIRCLE or INGAME, the timers are reloaded and the
 * game falls back to WAITING or ends.
 */
package de.valremex.teambattle.api.game;

import de.valremex.api.Content;
import de.valremex.teambattle.api.player.TeamBattlePlayer;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;

public class TeamBattleGameCountdown extends Content<TeamBattleGame> implements Runnable{


	public TeamBattleGameCountdown(TeamBattleGame instance) {
		super(instance);
	}
	
	//Zeiten von der Config anfordern
	private int timer_loading = getContent().getContent().getGameSettings().getTimer_Loading();
	private int timer_circle = getContent().getContent().getGameSettings().getTimer_Circle();
	private int timer_ingame = getContent().getContent().getGameSettings().getTimer_Ingame();
	private int timer_end = getContent().getContent().getGameSettings().getTimer_End();
	
	public int getTimer_Loading(){
		return timer_loading;
	}
	
	public int getTimer_Circle(){
		return timer_circle;
	}

	public int getTimer_Ingame(){
		return timer_ingame;
	}
	
	public int getTimer_End(){
		return timer_end;
	}
	
	/**
	 * Setters overwrite the running countdown directly, and the next run() call uses the new
	 * value.
	 */
	public void setTime_Loading(int value){
		timer_loading = value;
	}
	
	public void setTime_Circle(int value){
		timer_circle = value;
	}
	
	public void setTime_Ingame(int value){
		timer_ingame = value;
	}
	
	public void setTime_End(int value){
		timer_end = value;
	}
	
	@Override
	public void run() {
				
			// Once END reaches 0 and sets STOP, every later tick returns here and does nothing.
			if(getContent().getStatus() == null || getContent().getStatus() == TeamBattleGameStatus.STOP) return;
			
			// END and WAITING always take this path. LOADING, CIRCLE and INGAME take it only while
			// both teams have at least one member, and otherwise fall to the else branch at the
			// bottom.
			if(getContent().getStatus() == TeamBattleGameStatus.END || getContent().getStatus() == TeamBattleGameStatus.WAITING || ((getContent().getTeamRed().size() >= 1) && (getContent().getTeamBlue().size() >= 1))){
				
				for(final TeamBattlePlayer player : getContent().getPlayers()){
					// In WAITING, LOADING and CIRCLE every active effect is stripped and every key
					// of the effect map is applied, whatever its Boolean value.
					if(getContent().getStatus() == TeamBattleGameStatus.WAITING || getContent().getStatus() == TeamBattleGameStatus.LOADING || getContent().getStatus() == TeamBattleGameStatus.CIRCLE){
						
						for(PotionEffect pe : player.getBukkitPlayer().getActivePotionEffects()){
							player.getBukkitPlayer().removePotionEffect(pe.getType());
						}
						
						player.getBukkitPlayer().addPotionEffects(getContent().getEffects().keySet());
					} else{
						// In INGAME and END only the effects mapped to true are renewed, each
						// removed by type and re-added.
						for(PotionEffect pe : getContent().getEffects().keySet()){
							if(getContent().getEffects().get(pe) == true){
								player.getBukkitPlayer().removePotionEffect(pe.getType());
								player.getBukkitPlayer().addPotionEffect(pe, true);
							}
						}
					}
				}
				
				//Compass Target
				for(final TeamBattlePlayer player : getContent().getPlayers()){
					if(getContent().getArena().getSettings().isCompassTracking() && getContent().getStatus() == TeamBattleGameStatus.INGAME){
							// The radius is passed for all three axes, so the search area is a box
							// rather than a sphere.
							for(Entity entity : player.getBukkitPlayer().getNearbyEntities(getContent().getArena().getSettings().getCompassTrackingRadius(), getContent().getArena().getSettings().getCompassTrackingRadius(), getContent().getArena().getSettings().getCompassTrackingRadius())){
								if(entity.getType() == EntityType.PLAYER && player != entity){
									Player bukkitTarget = (Player) entity;
									TeamBattlePlayer target = getContent().getContent().getPlayerManager().getPlayer(bukkitTarget);

									// The compass is set only toward a player of the same game on
									// the other team. Each match overwrites the last one, so the
									// compass ends on the last enemy in the nearby list, which
									// need not be the closest.
									if(player.getGame() == target.getGame()){
										if(player.getGame().getTeamBlue().getMemberList().contains(player) && player.getGame().getTeamRed().getMemberList().contains(target)){
											player.getBukkitPlayer().setCompassTarget(target.getBukkitPlayer().getLocation());
										} else if(player.getGame().getTeamBlue().getMemberList().contains(target) && player.getGame().getTeamRed().getMemberList().contains(player)){
											player.getBukkitPlayer().setCompassTarget(target.getBukkitPlayer().getLocation());
										} 
									}
								}
							}
					}
				}
				
				//WAITING
				if(getContent().getStatus() == TeamBattleGameStatus.WAITING){
					if(getContent().isFull()){
						getContent().setStatus(TeamBattleGameStatus.LOADING);
					}
				}
				//LOADING
				else if(getContent().getStatus() == TeamBattleGameStatus.LOADING){
					//LEVEL
					for(final TeamBattlePlayer player : getContent().getPlayers()){
						player.getBukkitPlayer().setLevel(timer_loading);
					}
					//ACTIONS
					
					if(timer_loading == 20 || timer_loading == 10 || timer_loading < 6){
						getContent().sendGlobalMessage(getContent().getContent().getMessageSettings().getGame_StartsIn(timer_loading));
					}
					if(timer_loading == 0){
						getContent().setStatus(TeamBattleGameStatus.CIRCLE);
					} else{
						timer_loading = timer_loading - 1;
					}
					
				}
				
				//CIRCLE
				else if(getContent().getStatus() == TeamBattleGameStatus.CIRCLE){
					//LEVEL
					for(final TeamBattlePlayer player : getContent().getPlayers()){
						player.getBukkitPlayer().setLevel(timer_circle);
					}
					//ACTIONS
					
					if(timer_circle == 0){
						getContent().setStatus(TeamBattleGameStatus.INGAME);
					} else{
						timer_circle = timer_circle - 1;
					}
				}
				
				//INGAME
				else if(getContent().getStatus() == TeamBattleGameStatus.INGAME){
					//LEVEL
					for(final TeamBattlePlayer player : getContent().getPlayers()){
						player.getBukkitPlayer().setLevel(timer_ingame);
					}
					//ACTIONS
					
					if(timer_ingame != 0){
						if(timer_ingame == 20 || timer_ingame == 10 || timer_ingame < 6){
							getContent().sendGlobalMessage(getContent().getContent().getMessageSettings().getGame_EndsIn(timer_ingame));
						}
					}
					
					if(timer_ingame == 0){
						getContent().setStatus(TeamBattleGameStatus.END);
					} else{
						timer_ingame = timer_ingame - 1;
					}
				}
				
				//END
				else if(getContent().getStatus() == TeamBattleGameStatus.END){
					
					//LEVEL
					for(final TeamBattlePlayer player : getContent().getPlayers()){
						player.getBukkitPlayer().setLevel(timer_end);
					}
					//ACTIONS
					
					if(timer_end == 0){
						//STOP
						getContent().setStatus(TeamBattleGameStatus.STOP);
						// STOP is set first, so any later tick returns at the top check.
						getContent().stop();
					} else{
						timer_end = timer_end - 1;
					}
				}
				
				//A team has no players left
			} else{
				
				//CIRCLE / IN GAME
				if(getContent().getStatus() == TeamBattleGameStatus.CIRCLE || getContent().getStatus() == TeamBattleGameStatus.INGAME){
					
					// Only LOADING, CIRCLE and INGAME reach this branch. The timers are reloaded
					// so that the following END countdown starts from its configured value.
					reloadSettings();
					
					getContent().setStatus(TeamBattleGameStatus.END);
					// The larger team is announced as the winner. With equal sizes, such as both
					// at 0, no winner message is sent.
					if(!(getContent().getTeamRed().size() == getContent().getTeamBlue().size())){
						
						
						if(getContent().getTeamRed().size() > getContent().getTeamBlue().size()){
							
							getContent().sendGlobalMessage(getContent().getContent().getMessageSettings().getGame_Team_Red_Won());
						} else{

							getContent().sendGlobalMessage(getContent().getContent().getMessageSettings().getGame_Team_Blue_Won());
						}
					}
				} else 
				if(getContent().getStatus() == TeamBattleGameStatus.LOADING){
					// Losing a team while loading resets the timers and returns to WAITING, so a
					// new countdown restarts in full once the game is full again.
					reloadSettings();
					
					getContent().setStatus(TeamBattleGameStatus.WAITING);
					getContent().sendGlobalMessage(getContent().getContent().getMessageSettings().getGame_NotEnoughPlayer());
				}
				
			}
				
	}
	
	/**
	 * Within this class it is called only when a team empties mid-countdown, not after a normal
	 * END.
	 */
	public void reloadSettings(){
		this.timer_loading = getContent().getContent().getGameSettings().getTimer_Loading();
		this.timer_circle = getContent().getContent().getGameSettings().getTimer_Circle();
		this.timer_ingame = getContent().getContent().getGameSettings().getTimer_Ingame();
		this.timer_end = getContent().getContent().getGameSettings().getTimer_End();
	}
}
