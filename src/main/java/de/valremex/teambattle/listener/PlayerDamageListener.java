/*
 * Decides which damage and splash-potion effects between players take effect, based on each
 * player's team battle game, its status, its spectator list and its red and blue teams. Every
 * handler first maps the Bukkit player to its TeamBattlePlayer through the plugin's player
 * manager. It then only cancels the event or zeroes a potion's intensity for one target, and no
 * path uncancels, so a cancel from an earlier check stays even when later checks pass.
 */
package de.valremex.teambattle.listener;

import de.valremex.api.Content;
import de.valremex.teambattle.TeamBattle;
import de.valremex.teambattle.api.game.TeamBattleGame;
import de.valremex.teambattle.api.game.TeamBattleGameStatus;
import de.valremex.teambattle.api.player.TeamBattlePlayer;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PotionSplashEvent;
import org.bukkit.potion.PotionEffect;

public class PlayerDamageListener extends Content<TeamBattle> implements Listener{

	/**
	 * Effect types allowed between teammates and from spectators. An effect matches when its type
	 * name equals a constant name, ignoring case, so an effect named "speed" counts as SPEED.
	 */
	private enum GoodPotion {
		REGENERATION, SPEED, FIRE_RESISTANCE, INVISIBILITY, HEAL, NIGHT_VISION, WATER_BREATHING, INCREASE_DAMAGE, JUMP;
	}
	
	public PlayerDamageListener(TeamBattle t) {
		super(t);
	}
	
	/**
	 * Cancels all damage to a player in a game while they are a spectator or while the game is not
	 * INGAME; a player with no game is untouched.
	 */
	@EventHandler
	public void onEntityDamage(EntityDamageEvent e){
		if(e.getEntity().getType() == EntityType.PLAYER){
			Player bukkitPlayer = (Player) e.getEntity();
			TeamBattlePlayer player = getContent().getPlayerManager().getPlayer(bukkitPlayer);
			
			if(player.hasGame()){
				
				if(player.getGame().getSpectatorList().contains(player)){
					e.setCancelled(true);
				}
				
				if(player.getGame().getStatus() != TeamBattleGameStatus.INGAME){
					e.setCancelled(true);
				}
				
			}
			
		}
		
	}
	
	/**
	 * Filters each affected player separately by setting that player's intensity to 0, whereas
	 * cancelling the event stops the splash for every target at once.
	 */
	@EventHandler
	public void onPotionSplash(PotionSplashEvent e){
		if(e.getPotion().getShooter() instanceof Player){
			Player bukkitDamager = (Player) e.getPotion().getShooter();
			
			for(LivingEntity le : e.getAffectedEntities()){
				if(le.getType() == EntityType.PLAYER){
					
					Player bukkitPlayer = (Player) le;
					TeamBattlePlayer player = getContent().getPlayerManager().getPlayer(bukkitPlayer);
					TeamBattlePlayer damager = getContent().getPlayerManager().getPlayer(bukkitDamager);
					// A thrower hit by their own potion keeps the full effect.
					if(player == damager){
						continue;
					}
					
					if(player.hasGame() && damager.hasGame()){
						
						if(player.getGame() == damager.getGame()){
							
							TeamBattleGame game = player.getGame();
							
							// Cancels the whole splash, but the loop still runs the checks below
							// for this target.
							if(game.getStatus() != TeamBattleGameStatus.INGAME){
								e.setCancelled(true);
							}
							
							// A spectator's potion reaches a player only if every effect is in
							// GoodPotion; any other effect zeroes it for this target.
							if(game.getSpectatorList().contains(damager)){
								for(PotionEffect pe : e.getPotion().getEffects()){
									boolean goodPotion = false;
									for (GoodPotion gp : GoodPotion.values()) {
										if(pe.getType().getName().equalsIgnoreCase(gp.toString())){
											goodPotion = true;
										}
									}
									if(!goodPotion){
										e.setIntensity(le, 0);
									}
								}
							}
							
							// Teammates get the potion only when every effect is good; for SPEED
							// plus POISON, POISON is not in GoodPotion, so the intensity drops to
							// 0.
							if(game.getTeamRed().getMemberList().contains(player) && game.getTeamRed().getMemberList().contains(damager)){
								for(PotionEffect pe : e.getPotion().getEffects()){
									boolean goodPotion = false;
									for (GoodPotion gp : GoodPotion.values()) {
										if(pe.getType().getName().equalsIgnoreCase(gp.toString())){
											goodPotion = true;
										}
									}
									if(!goodPotion){
										e.setIntensity(le, 0);
									}
								}
								continue;
								
							} else if(game.getTeamBlue().getMemberList().contains(player) && game.getTeamBlue().getMemberList().contains(damager)){
								for(PotionEffect pe : e.getPotion().getEffects()){
									boolean goodPotion = false;
									for (GoodPotion gp : GoodPotion.values()) {
										if(pe.getType().getName().equalsIgnoreCase(gp.toString())){
											goodPotion = true;
										}
									}
									if(!goodPotion){
										e.setIntensity(le, 0);
									}
								}
								continue;
							} else {
								// Opponents: the flag stays true once any effect is good, so an
								// enemy is reached only by potions made entirely of other effects,
								// and SPEED plus POISON is zeroed here as well.
								boolean goodPotion = false;
								for(PotionEffect pe : e.getPotion().getEffects()){
									for (GoodPotion gp : GoodPotion.values()) {
										if(pe.getType().getName().equalsIgnoreCase(gp.toString())){
											goodPotion = true;
										}
									}
								}
								if(goodPotion){
									e.setIntensity(le, 0);
								}
								continue;
							}
							
						} else {
							// Players in different games cannot affect each other, and this
							// cancels the splash for all targets.
							e.setCancelled(true);
							continue;
						}
						
					} else if(player.hasGame() && !damager.hasGame()){
						e.setCancelled(true);
						continue;
					} else if(!player.hasGame() && damager.hasGame()){
						e.setCancelled(true);
						continue;
					}
				}
			}
		}
	}
	
	/**
	 * Direct hits between players and projectile hits on a player follow the same rules: cancel
	 * when the game is not INGAME, when the attacker spectates, when both are on one team, when
	 * the games differ, or when only one side is in a game.
	 */
	@EventHandler
	public void onEntityDamageByEntity(EntityDamageByEntityEvent e){
		if(e.getEntity().getType() == EntityType.PLAYER && e.getDamager().getType() == EntityType.PLAYER){
			Player bukkitPlayer = (Player) e.getEntity();
			Player bukkitDamager = (Player) e.getDamager();
			TeamBattlePlayer player = getContent().getPlayerManager().getPlayer(bukkitPlayer);
			TeamBattlePlayer damager = getContent().getPlayerManager().getPlayer(bukkitDamager);
			
			if(player.hasGame() && damager.hasGame()){
				
				if(player.getGame() == damager.getGame()){
					TeamBattleGame game = player.getGame();
					
					if(game.getStatus() != TeamBattleGameStatus.INGAME){
						e.setCancelled(true);
					}
					
					if(game.getSpectatorList().contains(damager)){
						e.setCancelled(true);
					}
					
					// Damage is cancelled only when both players are in the same team's member
					// list, so a red player hitting a blue one goes through while the game is
					// INGAME.
					if(game.getTeamRed().getMemberList().contains(player) && game.getTeamRed().getMemberList().contains(damager)){
						e.setCancelled(true);
					} else if(game.getTeamBlue().getMemberList().contains(player) && game.getTeamBlue().getMemberList().contains(damager)){
						e.setCancelled(true);
					}
					
				} else {
					e.setCancelled(true);
				}
			} else if(player.hasGame() && !damager.hasGame()){
				e.setCancelled(true);
			} else if(!player.hasGame() && damager.hasGame()){
				e.setCancelled(true);
			}
			
		} else if(e.getEntity().getType() == EntityType.PLAYER && e.getDamager() instanceof Projectile){
			Player bukkitPlayer = (Player) e.getEntity();
			Projectile proj = (Projectile) e.getDamager();
			
			// The shooter counts as the attacker, so a teammate's arrow is blocked like a melee
			// hit.
			if(proj.getShooter() instanceof Player){
				
				TeamBattlePlayer player = getContent().getPlayerManager().getPlayer(bukkitPlayer);
				TeamBattlePlayer damager = getContent().getPlayerManager().getPlayer((Player) proj.getShooter());
				
				if(player.hasGame() && damager.hasGame()){
					
					if(player.getGame() == damager.getGame()){
						TeamBattleGame game = player.getGame();
						
						if(game.getStatus() != TeamBattleGameStatus.INGAME){
							e.setCancelled(true);
						}
						
						if(game.getSpectatorList().contains(damager)){
							e.setCancelled(true);
						}
						
						if(game.getTeamRed().getMemberList().contains(player) && game.getTeamRed().getMemberList().contains(damager)){
							e.setCancelled(true);
						} else if(game.getTeamBlue().getMemberList().contains(player) && game.getTeamBlue().getMemberList().contains(damager)){
							e.setCancelled(true);
						}
						
					} else {
						e.setCancelled(true);
					}
					
				} else if(player.hasGame() && !damager.hasGame()){
					e.setCancelled(true);
				} else if(!player.hasGame() && damager.hasGame()){
					e.setCancelled(true);
				}
			} else if(getContent().getPlayerManager().getPlayer(bukkitPlayer).hasGame()){
				// A projectile not shot by a player never hurts a player who is in a game.
				e.setCancelled(true);
			}
		}
	}

}
