/*
 * Bukkit listener that limits what players in a game may do and keeps the player manager in step
 * with joins and quits. Each handler looks the player up in the player manager, so it relies on
 * the entry added in onJoin and taken out last in onQuit. The drop handler tags allowed drops with
 * their game as metadata, and the pickup handler reads that tag. Together they let items pass only
 * between players of the same game instance while it is INGAME and the arena allows it. Chat
 * during INGAME or CIRCLE shows team members' names in their team colour.
 */
package de.valremex.teambattle.listener;

import de.valremex.api.Content;
import de.valremex.api.tool.ToolPlayer;
import de.valremex.teambattle.TeamBattle;
import de.valremex.teambattle.api.game.TeamBattleGame;
import de.valremex.teambattle.api.game.TeamBattleGameStatus;
import de.valremex.teambattle.api.player.TeamBattlePlayer;

import org.bukkit.ChatColor;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.metadata.FixedMetadataValue;

public class ExtraListener extends Content<TeamBattle> implements Listener {

	public ExtraListener(TeamBattle teamBattle) {
		super(teamBattle);
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		
		Player bukkitPlayer = e.getPlayer();
		TeamBattlePlayer player = getContent().getPlayerManager().getPlayer(bukkitPlayer);
		
		if(player.hasGame()) {
			
			if(player.getGame().getSpectatorList().contains(player)) {
				
				// Spectators of a game have every interaction cancelled.
				e.setCancelled(true);
			}
		}
	}

	@EventHandler
	public void onFoodLevel(FoodLevelChangeEvent e) {

		if(e.getEntity().getType() == EntityType.PLAYER) {
			
			Player bukkitPlayer = (Player) e.getEntity();
			TeamBattlePlayer player = getContent().getPlayerManager().getPlayer(bukkitPlayer);
			
			// Food is reset to 20 in any game status other than INGAME, and in INGAME only when
			// the arena turns hunger off; outside a game hunger is left alone.
			if(player.hasGame()) {
				
				if(player.getGame().getStatus() == TeamBattleGameStatus.INGAME) {
					
					if(!player.getGame().getArena().getSettings().isHunger()) {

						e.setFoodLevel(20);
					}
				} else {
					
					e.setFoodLevel(20);
				}
			}
		}
	}

	@EventHandler
	public void on(PlayerPickupItemEvent e) {
		
		Player bukkitPlayer = e.getPlayer();
		TeamBattlePlayer player = getContent().getPlayerManager().getPlayer(bukkitPlayer);
		
		if(player.hasGame()) {
			
			// Cancel first, then re-allow only when all checks pass: game INGAME, pickup allowed
			// by the arena, and item tagged with this game.
			e.setCancelled(true);
			TeamBattleGame game = player.getGame();
			
			if(game.getStatus() == TeamBattleGameStatus.INGAME) {

				if(game.getArena().getSettings().isPickUpAllowed()) {

					if(e.getItem().hasMetadata("TeamBattleEntity")) {
						
						TeamBattleGame metaDataGame = (TeamBattleGame) e.getItem().getMetadata("TeamBattleEntity").get(0).value();
						
						// Identity comparison with the game stored by the drop handler, so an item
						// dropped in another game, or an untagged item, stays blocked.
						if(game == metaDataGame) {
							e.setCancelled(false);
						}
					}
				}
			}
		}
	}

	@EventHandler
	public void on(PlayerDropItemEvent e) {
		
		Player bukkitPlayer = e.getPlayer();
		TeamBattlePlayer player = getContent().getPlayerManager().getPlayer(bukkitPlayer);
		
		if(player.hasGame()) {
			
			e.setCancelled(true);
			TeamBattleGame game = player.getGame();
			
			if(game.getStatus() == TeamBattleGameStatus.INGAME) {

				if(game.getArena().getSettings().isDropAllowed()) {

					e.setCancelled(false);
					
					// The tag lets the pickup handler match the item to this game.
					e.getItemDrop().setMetadata("TeamBattleEntity", new FixedMetadataValue(getContent().getPlugin(), game));
				}
			}
		}
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		
		getContent().getPlayerManager().addPlayer(e.getPlayer());
		
		for(TeamBattleGame game : getContent().getGameManager().getList()) {
			
			// For each game, ToolPlayer.hide is called with the joining player and that game's
			// players.
			ToolPlayer.hide(e.getPlayer(), game.getBukkitPlayers());
		}
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		
		Player bukkitPlayer = e.getPlayer();
		TeamBattlePlayer player = getContent().getPlayerManager().getPlayer(bukkitPlayer);
		
		if(player.hasGame()) {
			
			// Leaving the game comes before removePlayer below, while the manager lookup still
			// holds this player.
			player.getGame().removePlayer(player);
		}
		
		for(TeamBattleGame game : getContent().getGameManager().getList()) {
			
			if(game.getInvitedList().contains(player)) {
				
				// Also drops the player from every game's invited list, so no invitation outlives
				// the quit.
				game.getInvitedList().remove(player);
			}
		}
		
		getContent().getPlayerManager().removePlayer(e.getPlayer());
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		
		Player bukkitPlayer = e.getPlayer();
		TeamBattlePlayer player = getContent().getPlayerManager().getPlayer(bukkitPlayer);
		
		if(player.hasGame()) {
			
			if(player.getGame().getStatus() == TeamBattleGameStatus.CIRCLE) {
				
				// Compares block positions, not exact coordinates: during CIRCLE, moving from
				// x=10.2 to 10.9 stays in one block and is allowed, while 10.9 to 11.1 crosses a
				// block and is snapped back to the from location.
				if(!e.getFrom().getBlock().getLocation().equals(e.getTo().getBlock().getLocation())) {
					
					e.setTo(e.getFrom());
				}
			}
		}
	}

	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		
		Player bukkitPlayer = e.getPlayer();
		TeamBattlePlayer player = getContent().getPlayerManager().getPlayer(bukkitPlayer);
		
		if(player.hasGame()) {
			// Any block break or place by a player in a game is cancelled, whatever the game's
			// status.
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {
		
		Player bukkitPlayer = e.getPlayer();
		TeamBattlePlayer player = getContent().getPlayerManager().getPlayer(bukkitPlayer);
		
		if(player.hasGame()) {
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		
		Player bukkitPlayer = e.getPlayer();
		TeamBattlePlayer player = getContent().getPlayerManager().getPlayer(bukkitPlayer);
		
		if(player.hasGame()) {
			
			// Spectators are checked before teams, so a spectator gets no colour even if also in a
			// team list; red and blue members get their colour and anyone else gets the plain
			// name.
			if(player.getGame().getStatus() == TeamBattleGameStatus.INGAME || player.getGame().getStatus() == TeamBattleGameStatus.CIRCLE) {
				
				if(player.getGame().getSpectatorList().contains(player)) {
					
					e.setFormat(getContent().getMessageSettings().getMessageFormat(player.getGame().getArena(), player.getBukkitPlayer().getName(), e.getMessage()));
				} else if(player.getGame().getTeamRed().getMemberList().contains(player)) {
					
					e.setFormat(getContent().getMessageSettings().getMessageFormat(player.getGame().getArena(), ChatColor.RED + player.getBukkitPlayer().getName(), e.getMessage()));
				} else if(player.getGame().getTeamBlue().getMemberList().contains(player)) {
					
					e.setFormat(getContent().getMessageSettings().getMessageFormat(player.getGame().getArena(), ChatColor.BLUE + player.getBukkitPlayer().getName(), e.getMessage()));
				} else {
					
					e.setFormat(getContent().getMessageSettings().getMessageFormat(player.getGame().getArena(), player.getBukkitPlayer().getName(), e.getMessage()));
				}
				
			} else {
				
				// In other statuses every player in a game gets the plain name in the arena's
				// format.
				e.setFormat(getContent().getMessageSettings().getMessageFormat(player.getGame().getArena(), player.getBukkitPlayer().getName(), e.getMessage()));
			}
		}
	}
}
