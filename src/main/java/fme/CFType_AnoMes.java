/*
 * Tipo de campo ano/mês de CFLib; o argumento diz se aceita datas anteriores (sem regras
 * próprias neste programa).
 */
package fme;

class CFType_AnoMes extends CFType
{
	CFType_AnoMes() {}
	CFType_AnoMes(boolean passado) {}
}
