// Stand-in for the game's Items: each item is one constant.
package net.minecraft.world.item;

public enum Items { AIR, MACE }
